// Stand-in of DataFixerUpper (not the real library): a data type for fixing old saves; none is used here.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
