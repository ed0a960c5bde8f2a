package com.lq.luckeys.db;

import java.util.List;

/**
 * 通用数据访问接口.
 */
public interface IDao<T> {

	/**
	 * 插入单个记录
	 *
	 * @param keyword
	 */
	void insert(T keyword);
	/**
	 * 插入多个记录
	 *
	 * @param data
	 */
	void insert(List<T> data);


	/**
	 * 查找数据
	 *
	 * @param page     页数
	 * @param pageSize 每页条数
	 * @return
	 */
	List<T> query(int page, int pageSize);

	/**
	 * 查询所有
	 *
	 * @return
	 */
	List<T> queryAll();

	/**
	 * 删除单个记录
	 *
	 * @param t
	 */
	void delete(T t);

	/**
	 * 删除所有
	 */
	void deleteAll();
}
