/*
 * Copies the resultStatus and result entries out of the map that payV2 returns; a null map leaves
 * both fields null.
 */
package app.pay;

import java.util.Map;

/**
 * 支付宝支付结果: the resultStatus and result that PayTask.payV2 returns.
 */
public class PayResult {
  private String resultStatus;
  private String result;

  public PayResult(Map<String, String> rawResult) {
    if (rawResult == null) {
      return;
    }
    resultStatus = rawResult.get("resultStatus");
    result = rawResult.get("result");
  }

  public String getResultStatus() {
    return resultStatus;
  }

  public String getResult() {
    return result;
  }
}
