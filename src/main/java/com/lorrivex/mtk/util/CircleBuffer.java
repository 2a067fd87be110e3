/*
 * Implements a FIFO queue on a ring array that grows by doubling, with timed waits for readers.
 * One slot is always kept free so that equal pointers mean empty, and offer() doubles the array
 * before it would fill. Every public method synchronizes on the instance, and offer() notifies
 * waiters so a blocked poll() or peek() can return early.
 */
package com.lorrivex.mtk.util;

import java.lang.reflect.Array;
import java.util.concurrent.TimeUnit;

public class CircleBuffer<E> {
	private E[] buffer;
	private Class<E> elementType;
	private int getPtr = 0;
	private int putPtr = 0;

	public CircleBuffer(Class<E> elementType) {
		this(elementType, 1024);
	}

	public CircleBuffer(Class<E> elementType, int size) {
		this.elementType = elementType;
		// A requested size below 1 becomes 1; such a buffer counts as full while empty, so the
		// first offer() grows it to 2.
		buffer = (E[]) Array.newInstance(this.elementType, (size < 1 ? 1 : size));
	}

	private void addGetPtr() {
		getPtr++;
		if (getPtr >= maxSize()) {
			getPtr = 0;
		}
	}

	private void addPutPtr() {
		putPtr++;
		if (putPtr >= maxSize()) {
			putPtr = 0;
		}
	}

	private boolean empty() {
		return size() == 0;
	}

	private boolean full() {
		// Capacity 4 holds at most 3 elements before offer() resizes.
		return size() == (maxSize() - 1);
	}

	private int maxSize() {
		return buffer.length;
	}

	private void resize() {
		int currSize = maxSize();
		int newSize = currSize << 1;
		int count = size();
		E[] newArray = (E[]) Array.newInstance(elementType, newSize);
		// copy the queued elements in order, unwrapping them to the front
		for (int i = 0; i < count; i++) {
			// Example: capacity 4 with getPtr 2 and putPtr 1 holds 3 elements, copied from slots
			// 2, 3, 0 into slots 0, 1, 2 of an 8-slot array.
			newArray[i] = buffer[(getPtr + i) % currSize];
		}
		buffer = newArray;
		getPtr = 0;
		putPtr = count;
	}

	private int size() {
		int c = putPtr - getPtr;
		// Adds the capacity back when putPtr has wrapped behind getPtr: putPtr 1, getPtr 2,
		// capacity 4 gives 3.
		return c < 0 ? c + maxSize() : c;
	}

	public synchronized void clear() {
		// Only resets the pointers; old references stay in the array until overwritten.
		putPtr = getPtr = 0;
	}

	public synchronized void offer(E element) {
		if (full()) {
			resize();
		}
		buffer[putPtr] = element;
		addPutPtr();
		this.notifyAll();
	}

	public synchronized E peek(long timeout, TimeUnit tu) {
		if (empty()) {
			try {
				// Waits once for at most the timeout; an interrupt is swallowed and treated like a
				// timeout, and a still-empty buffer yields null.
				this.wait(tu.toMillis(timeout));
			} catch (InterruptedException e) {
			}
			if (empty()) {
				return null;
			}
		}
		// Returns the head without removing it.
		E result = buffer[getPtr];
		return result;
	}

	public synchronized E poll(long timeout, TimeUnit tu) {
		if (empty()) {
			try {
				this.wait(tu.toMillis(timeout));
			} catch (InterruptedException e) {
			}
			if (empty()) {
				return null;
			}
		}
		E result = buffer[getPtr];
		addGetPtr();
		return result;
	}

	public synchronized void removeHead() {
		addGetPtr();
	}

	public synchronized void removeHeadIfEqual(E element) {
		// Compares by reference, not equals().
		if (buffer[getPtr] == element) {
			addGetPtr();
		}
	}

	public synchronized void round() {
		if (!empty()) {
			E element = buffer[getPtr];
			// The head moves to the tail: advancing getPtr first and then writing at the free
			// putPtr slot keeps the count unchanged, so no resize or notify is needed.
			addGetPtr();
			buffer[putPtr] = element;
			addPutPtr();
		}
	}

	public synchronized void roundIfEqual(E element) {
		if (!empty() && element == buffer[getPtr]) {
			addGetPtr();
			buffer[putPtr] = element;
			addPutPtr();
		}
	}
}
