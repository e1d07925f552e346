/*
 * Holds the two string qualifiers that key the network Retrofit definitions and every lookup of
 * them.
 */
package app.di2;

import org.koin.core.qualifier.StringQualifier;

// Qualifiers that tell the master and slave service clients apart.
public final class ScopeHolder {
    public static final ScopeHolder instance = new ScopeHolder();
    /**
     * Koin compares StringQualifier by value, so declarations in AppModules and lookups in the
     * factories stay matched while both go through these getters.
     */
    public static final StringQualifier masterScope = new StringQualifier("master");
    public static final StringQualifier slaveScope = new StringQualifier("slave");

    public final StringQualifier getMasterScope() {
        return masterScope;
    }

    public final StringQualifier getSlaveScope() {
        return slaveScope;
    }
}
