/*
 * Has an empty body; an instance holds only the code from Req.
 */
package com.share.kouxiaoer.entity.req;

public class ImSigParam extends Req {

}
