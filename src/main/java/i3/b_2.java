package i3;

import a3.c_2;

public abstract class b_2 extends c_2<a_2> {}
