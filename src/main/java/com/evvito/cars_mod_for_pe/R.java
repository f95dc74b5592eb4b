package com.evvito.cars_mod_for_pe;

public final class R {

    public static final class color {
        public static final int Gnc4oskk=0x7f050000;
        public static final int Jsymfaig4due3ntts=0x7f050001;
        public static final int Lvoti1yzhu3=0x7f050002;
        public static final int Ot0e55ysxe7=0x7f050003;
        public static final int P6ernlufnejol9=0x7f050004;
        public static final int Wbafippuk35lhkc=0x7f050005;
        public static final int litbauiu9v1n=0x7f050073;
        public static final int mysdcrr2oou=0x7f05024d;
        public static final int w5olhqb5mks5f=0x7f05026a;

        private color() {}
    }
    public static final class drawable {
        public static final int aquebgkc=0x7f070058;
        public static final int bmzbdvkfuqc=0x7f07005b;
        public static final int ic_launcher_background=0x7f070080;
        public static final int ic_launcher_foreground=0x7f070081;
        public static final int kyykqvixrto=0x7f070089;
        public static final int oj3d3vege0mn3n=0x7f0700b3;
        public static final int q8ggvvgf=0x7f0700b4;
        public static final int sedwrwmz=0x7f0700b5;
        public static final int tiaalbv=0x7f0700b8;
        public static final int vltbpcyd=0x7f0700bb;
        public static final int x2sjq2w6i=0x7f0700bc;
        public static final int yj3iuaamt=0x7f0700bd;
        public static final int yosjjdut=0x7f0700be;

        private drawable() {}
    }
    public static final class id {
        public static final int Ce5ui630cbxfsya=0x7f080004;
        public static final int Csfulwr=0x7f080005;
        public static final int Hbjwxc0pevxiujx3o=0x7f080007;
        public static final int Jhyxyfi3vh0o=0x7f080008;
        public static final int K7ueksk9j97r=0x7f080009;
        public static final int Lqqcfeue=0x7f08000a;
        public static final int M82pjnmtysu1ydusx=0x7f08000b;
        public static final int Nizleylwwehmpfrwx=0x7f08000e;
        public static final int Pfigy4ihdm=0x7f08000f;
        public static final int R0pfldv8u=0x7f080010;
        public static final int TextView12=0x7f080018;
        public static final int TextView14=0x7f080019;
        public static final int TextView22=0x7f08001a;
        public static final int TextView24=0x7f08001b;
        public static final int TextView32=0x7f08001c;
        public static final int TextView34=0x7f08001d;
        public static final int TextView42=0x7f08001e;
        public static final int TextView44=0x7f08001f;
        public static final int TextView52=0x7f080020;
        public static final int TextView54=0x7f080021;
        public static final int TextView62=0x7f080022;
        public static final int TextView64=0x7f080023;
        public static final int Tw4ifcjby=0x7f080024;
        public static final int U6mwfiyznvkleo8cw=0x7f080025;
        public static final int Vbsot8qnhxapdc=0x7f080026;
        public static final int X4e9mkwl4ub=0x7f080027;
        public static final int Xlqvjjlsuv20xr2ye=0x7f080028;
        public static final int Yagjeg8c42mw8k3b=0x7f080029;
        public static final int aoduhqqmb=0x7f08006e;
        public static final int bannerAdView=0x7f080076;
        public static final int bjl8bdjspdswubg=0x7f08007c;
        public static final int etj6uexvyhfdaym=0x7f0800df;
        public static final int fbw9eencuu19sd=0x7f0800e4;
        public static final int fem5icue=0x7f0800e5;
        public static final int fpwyz6zqnbv=0x7f0800f3;
        public static final int fqkjffji=0x7f0800f4;
        public static final int gbbfn3fh2cgw=0x7f0800f8;
        public static final int gzhvpblkxestcfn=0x7f080102;
        public static final int imageView1=0x7f080110;
        public static final int imageView2=0x7f080111;
        public static final int imageView3=0x7f080112;
        public static final int imageView4=0x7f080113;
        public static final int imageView5=0x7f080114;
        public static final int imageView6=0x7f080115;
        public static final int linInf1=0x7f080125;
        public static final int linInf2=0x7f080126;
        public static final int linInf3=0x7f080127;
        public static final int linInf4=0x7f080128;
        public static final int linInf5=0x7f080129;
        public static final int linInf6=0x7f08012a;
        public static final int ly3fpwoxmz=0x7f080130;
        public static final int n3skd7n=0x7f08016a;
        public static final int ow7txmehe=0x7f080183;
        public static final int pvkwvmwrm=0x7f080194;
        public static final int tableLayout1=0x7f0801dd;
        public static final int tableRow1=0x7f0801de;
        public static final int tableRow2=0x7f0801df;
        public static final int tableRow3=0x7f0801e0;
        public static final int tableRow4=0x7f0801e1;
        public static final int tableRow5=0x7f0801e2;
        public static final int tableRow6=0x7f0801e3;
        public static final int tvvckuzynrh5=0x7f080215;
        public static final int txh83nxicjuw=0x7f080216;
        public static final int ufcamufjjirl=0x7f080217;
        public static final int ufujjnlwzyxgq=0x7f080218;
        public static final int v9e81b7lh=0x7f08021e;
        public static final int wwcv7d1=0x7f08022f;
        public static final int zmqtqha6qgf=0x7f080234;

        private id() {}
    }
    public static final class layout {
        public static final int activity_main=0x7f0b001c;
        public static final int bhh74lbxtsmk=0x7f0b001d;
        public static final int e111vjrzts1i5=0x7f0b0030;
        public static final int edx5thhzfffp=0x7f0b0031;
        public static final int m0p1opv=0x7f0b0032;
        public static final int vzykekjza8x=0x7f0b007d;
        public static final int yavb0pt7eukpx=0x7f0b007e;

        private layout() {}
    }
    public static final class menu {
        public static final int gvpobyuyw=0x7f0c0000;

        private menu() {}
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f0d0000;
        public static final int ic_launcher_round=0x7f0d0001;

        private mipmap() {}
    }
    public static final class string {
        public static final int Asnnoqez=0x7f0f0000;
        public static final int B6jftfsxhn=0x7f0f0001;
        public static final int Caaisam=0x7f0f0002;
        public static final int D4suqwhw=0x7f0f0003;
        public static final int Frchzzii5kfy=0x7f0f0004;
        public static final int Jpnhq3zx=0x7f0f0005;
        public static final int Kgytn9ey5jdnko=0x7f0f0006;
        public static final int Lzn3dolmrttodi=0x7f0f0007;
        public static final int M3oqof6x=0x7f0f0008;
        public static final int Md0shockobk4i=0x7f0f0009;
        public static final int Mlcmkm0re7a=0x7f0f000a;
        public static final int Odbh3ybjuitfxi5kv=0x7f0f000b;
        public static final int Pqgl9m7eswl1hlnm=0x7f0f000c;
        public static final int R0yqjj7mi=0x7f0f000d;
        public static final int S1rcgznuuixjjwjd=0x7f0f000e;
        public static final int T6qvpssf29=0x7f0f000f;
        public static final int Vae2uvmbl2kuuc=0x7f0f0010;
        public static final int Vwp531ljg7=0x7f0f0011;
        public static final int Wkkjsfok=0x7f0f0012;
        public static final int X4e9mkwl4ub=0x7f0f0013;
        public static final int Xk0dg6xlefvj9v=0x7f0f0014;
        public static final int Xnqvhe8ht69swns=0x7f0f0015;
        public static final int Xyi356zgknz=0x7f0f0016;
        public static final int Xyi356zgknzauthor1=0x7f0f0017;
        public static final int Xyi356zgknzauthor2=0x7f0f0018;
        public static final int Xyi356zgknzauthor3=0x7f0f0019;
        public static final int Xyi356zgknzauthor4=0x7f0f001a;
        public static final int Xyi356zgknzauthor5=0x7f0f001b;
        public static final int Xyi356zgknzauthor6=0x7f0f001c;
        public static final int Ymogst3mvs7ge8e=0x7f0f001d;
        public static final int Zntijhkxqtro=0x7f0f001e;
        public static final int app_name=0x7f0f003b;
        public static final int e9ponihq36n=0x7f0f0057;
        public static final int gjspfhrywjiebz75k=0x7f0f005f;
        public static final int grzje0emqyrwmcfb=0x7f0f0060;
        public static final int gtwnufj2rlfrnsx5=0x7f0f0061;
        public static final int hmwxlqvseafq=0x7f0f0063;
        public static final int imsrfn6xwgx9oq36d=0x7f0f0065;
        public static final int k4p3fsehc=0x7f0f0067;
        public static final int kvv1jftxb=0x7f0f0068;
        public static final int myty7i6f1p=0x7f0f00b1;
        public static final int nfb2uwfmlsn=0x7f0f00b2;
        public static final int nhntgcwvggrnqft=0x7f0f00b3;
        public static final int offy9epmd=0x7f0f00bb;
        public static final int pvkwvmwrm=0x7f0f00c1;
        public static final int pvxhabe=0x7f0f00c2;
        public static final int r8jddgat5voszjd=0x7f0f00c3;
        public static final int rgrpb0hkmh3e=0x7f0f00c4;
        public static final int sjmgwv94hs=0x7f0f00cd;
        public static final int so8pxj1wre=0x7f0f00ce;
        public static final int trp1w3sl8hila1nd=0x7f0f00d0;
        public static final int tsw0ifm=0x7f0f00d1;
        public static final int uqbhbyfyov17rrz=0x7f0f00d2;
        public static final int ybnkblgg1=0x7f0f00d6;
        public static final int z4ryu4vjxjps=0x7f0f00d7;
        public static final int zeg1s7sopdfagsd=0x7f0f00d8;

        private string() {}
    }
    public static final class style {
        public static final int Srprxjm=0x7f100175;
        public static final int Xbl5z1ecwniupa=0x7f10041f;

        private style() {}
    }
    private R() {}
}
