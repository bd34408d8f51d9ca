// Stand-in for the maker's network library com.galvofen.networklibs (not served).
package com.galvofen.networklibs.core;

public interface ApiService {
}
