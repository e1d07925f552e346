package app.di2;

// Qualifiers that tell the master and slave service clients apart.
public final class ScopeHolder {
    public static final ScopeHolder instance = new ScopeHolder();
    /**
     * AppModules and the service factories both get qualifiers through these getters, so
     * definitions and lookups use the same objects.
     */
    public static final k.a.b.k.b masterScope = new k.a.b.k.b("master");
    public static final k.a.b.k.b slaveScope = new k.a.b.k.b("slave");

    public final k.a.b.k.b getMasterScope() {
        return masterScope;
    }

    public final k.a.b.k.b getSlaveScope() {
        return slaveScope;
    }
}
