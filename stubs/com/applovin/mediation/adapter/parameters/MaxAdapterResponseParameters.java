// Stand-in for the AppLovin SDK: a type the app's dispatcher names only in casts.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
