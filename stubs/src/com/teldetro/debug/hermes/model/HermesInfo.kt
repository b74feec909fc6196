// Stand-in for the maker's Hermes debug info model (com.teldetro.debug.hermes.model), which no
// registry here serves; the callers only create it.
package com.teldetro.debug.hermes.model

class HermesInfo
