/*
 * A provider base whose items are always BaseAnswerBean.
 */
package app.provider

import app.bean.BaseAnswerBean

abstract class SimpleProvider : BaseProvider<BaseAnswerBean>()
