// Stand-in for Google Mobile Ads initialization: the mediation adapter creator handed to the client.
package adsinternal;

public final class AdapterCreator {
}
