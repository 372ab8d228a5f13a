// Stand-in for kotlinx.coroutines' internal Symbol: a named marker value.
package kotlinx.coroutines.internal

class s_2(val symbol: String)
