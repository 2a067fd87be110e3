/*
 * Bounded key-value index built on a ConcurrentHashMap, with a separate atomic counter tracking
 * its entries. Offers are refused, or made to wait, once the counter reaches maxsize, and removals
 * wake any waiting offers. The count check and the insert are separate steps outside any lock, so
 * concurrent offers can push the count a little past maxsize, which makes the limit soft.
 */
package com.lorrivex.mtk.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 软限制的并发索引表，最多容量为maxsize个，
 * 
 * @param <K> 键类型
 * @param <V> 值类型
 */
public class SoftSizedConcurrentHashMap<K, V> {
	private ConcurrentHashMap<K, V> map;// 索引表Map
	private int maxsize = 0; // 最大容量
	private final ReentrantLock offerLock = new ReentrantLock();
	private final Condition notFull = offerLock.newCondition();
	/**
	 * Counts the entries added here: incremented when putIfAbsent inserts a new key and
	 * decremented when remove finds a value.
	 */
	private AtomicInteger count;// 当前索引项数量

	public SoftSizedConcurrentHashMap(int maxsize) {
		map = new ConcurrentHashMap<K, V>();
		count = new AtomicInteger(0);
		this.maxsize = maxsize;
	}

	/**
	 * 
	 * signalNotFull:(唤醒所有阻塞并等待添加队列中元素的线程). <br/>
	 * 
	 */
	private void signalNotFull() {
		ReentrantLock lock = offerLock;
		lock.lock();
		try {
			// Condition methods require the owning lock to be held, hence the lock around
			// signalAll.
			notFull.signalAll();
		} finally {
			lock.unlock();
		}
	}

	public int getMaxsize() {
		return maxsize;
	}

	/**
	 * 
	 * offerItem:(向索引表中尝试添加一个索引项，如果索引项爆满_立即返回失败). <br/>
	 * 
	 */
	public boolean offerItem(final K key, final V value) {
		if (key == null||value == null)
			throw new NullPointerException();
		
		boolean bRet = true;
		
		if (count.get() >= maxsize) {
			bRet = false;
		}else{
			// A duplicate key keeps the existing value and count unchanged but still reports true.
			if (map.putIfAbsent(key, value) == null){
				count.incrementAndGet();
			}
			// 退出
			bRet = true;
		}
		return bRet;
	}

	/**
	 * 
	 * offerItem:(向索引表中尝试添加一个索引项，如果索引项爆满_阻塞一定时间). <br/>
	 * 
	 * @throws InterruptedException
	 */
	public boolean offerItem(final K key, final V value, long timeout,
			TimeUnit unit) throws InterruptedException {
		if (key == null||value == null)
			throw new NullPointerException();
		
		boolean bRet = true;

		if (count.get() >= maxsize) {
			offerLock.lock();
			try {
				// Example: maxsize 2, count 2 and timeout 100 ms give 100000000 ns; awaitNanos
				// returns the time left, so each wake-up rechecks the count and gives up once no
				// time remains.
				long nanos = unit.toNanos(timeout);
				for (;;) {
					if (count.get() < maxsize){
						break;
					}
						
					if (nanos <= 0) {
						// 超过阻塞时间
						bRet = false;
						break;
					}
					nanos = notFull.awaitNanos(nanos);
				}
			} finally {
				offerLock.unlock();
			}
		}
		if (bRet == true){
			// The insert happens after the lock is released, so another offer may take the freed
			// slot first.
			if (map.putIfAbsent(key, value) == null){
				count.incrementAndGet();
			}
		}

		return bRet;
	}

	/**
	 * 
	 * remove:(从索引表中删除一项). <br/>
	 * 
	 */
	public V remove(K key) {
		V value = map.remove(key);
		if (value != null) {
			count.decrementAndGet();
			signalNotFull();
		}

		return value;
	}

	/**
	 * 
	 * removeAll:(删除所有索引项目). <br/>
	 * 
	 */
	public void removeAll() {
		map.clear();
		count.set(0);
		signalNotFull();
	}

	/**
	 * Raising the limit signals no waiters; they only see it when woken by a removal or on
	 * timeout.
	 */
	public void setMaxsize(int maxsize) {
		this.maxsize = maxsize;
	}
}
