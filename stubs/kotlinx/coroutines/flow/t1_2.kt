// Stand-in for kotlinx.coroutines' internal SharedFlowImpl: holds the replay, buffer capacity and overflow strategy it was made with.
package kotlinx.coroutines.flow

import kotlinx.coroutines.channels.BufferOverflow

class t1_2<T>(val replay: Int, val bufferCapacity: Int, val onBufferOverflow: BufferOverflow)
