/*
 * Holds thirty-two BindingProvider fields, one for each index from 0 through 31, alongside the
 * ParentComponent owner passed in. The constructor builds each provider with
 * TextHelpers.buildNamedFlow from this holder and that index. The same object serves as
 * ComponentEntry, InjectionEntry, BindingEntry and ProviderEntry, and self points back at it.
 * Every field is final, so the set of providers is fixed once construction ends.
 */
package unnamed;

public final class LazyBindingHolder implements ComponentEntry, InjectionEntry, BindingEntry, ProviderEntry {
    /**
     * Always the same object as this, and the first field the constructor assigns.
     */
    public final LazyBindingHolder self;
    public final BindingProvider provider2;
    public final BindingProvider provider1;
    public final BindingProvider provider6;
    public final BindingProvider provider7;
    public final BindingProvider provider8;
    public final BindingProvider provider9;
    public final BindingProvider provider5;
    public final BindingProvider provider4;
    public final BindingProvider provider3;
    public final BindingProvider provider10;
    public final BindingProvider provider0;
    public final BindingProvider provider11;
    public final BindingProvider provider12;
    public final BindingProvider provider13;
    public final BindingProvider provider14;
    public final BindingProvider provider15;
    public final BindingProvider provider17;
    public final BindingProvider provider16;
    public final BindingProvider provider18;
    public final BindingProvider provider20;
    public final BindingProvider provider23;
    public final BindingProvider provider22;
    public final BindingProvider provider24;
    public final BindingProvider provider21;
    public final BindingProvider provider25;
    public final BindingProvider provider19;
    public final BindingProvider provider26;
    public final BindingProvider provider27;
    public final BindingProvider provider30;
    public final BindingProvider provider29;
    public final BindingProvider provider28;
    public final BindingProvider provider31;
    /**
     * Supplied by the caller and stored before any provider is built.
     */
    public final ParentComponent owner;

    public LazyBindingHolder(ParentComponent owner) {
        super();
        // self and owner are assigned before the providers, so both are already set when each
        // buildNamedFlow call receives the half-built holder. Provider fields that come later in
        // the sequence are still null at that moment, because each one is assigned only after its
        // own call returns.
        this.self = this;
        this.owner = owner;
        // The number in each field name equals the index passed here; for example, provider23 is
        // built with index 23. The assignment order is not numeric (2, 1, 6, 7 and so on), so a
        // new provider has to match its name to its index, not to its position in this list.
        this.provider2 = TextHelpers.buildNamedFlow(this, 2);
        this.provider1 = TextHelpers.buildNamedFlow(this, 1);
        this.provider6 = TextHelpers.buildNamedFlow(this, 6);
        this.provider7 = TextHelpers.buildNamedFlow(this, 7);
        this.provider8 = TextHelpers.buildNamedFlow(this, 8);
        this.provider9 = TextHelpers.buildNamedFlow(this, 9);
        this.provider5 = TextHelpers.buildNamedFlow(this, 5);
        this.provider4 = TextHelpers.buildNamedFlow(this, 4);
        this.provider3 = TextHelpers.buildNamedFlow(this, 3);
        this.provider10 = TextHelpers.buildNamedFlow(this, 10);
        this.provider0 = TextHelpers.buildNamedFlow(this, 0);
        this.provider11 = TextHelpers.buildNamedFlow(this, 11);
        this.provider12 = TextHelpers.buildNamedFlow(this, 12);
        this.provider13 = TextHelpers.buildNamedFlow(this, 13);
        this.provider14 = TextHelpers.buildNamedFlow(this, 14);
        this.provider15 = TextHelpers.buildNamedFlow(this, 15);
        this.provider17 = TextHelpers.buildNamedFlow(this, 17);
        this.provider16 = TextHelpers.buildNamedFlow(this, 16);
        this.provider18 = TextHelpers.buildNamedFlow(this, 18);
        this.provider20 = TextHelpers.buildNamedFlow(this, 20);
        this.provider23 = TextHelpers.buildNamedFlow(this, 23);
        this.provider22 = TextHelpers.buildNamedFlow(this, 22);
        this.provider24 = TextHelpers.buildNamedFlow(this, 24);
        this.provider21 = TextHelpers.buildNamedFlow(this, 21);
        this.provider25 = TextHelpers.buildNamedFlow(this, 25);
        this.provider19 = TextHelpers.buildNamedFlow(this, 19);
        this.provider26 = TextHelpers.buildNamedFlow(this, 26);
        this.provider27 = TextHelpers.buildNamedFlow(this, 27);
        this.provider30 = TextHelpers.buildNamedFlow(this, 30);
        this.provider29 = TextHelpers.buildNamedFlow(this, 29);
        this.provider28 = TextHelpers.buildNamedFlow(this, 28);
        this.provider31 = TextHelpers.buildNamedFlow(this, 31);
    }

}
