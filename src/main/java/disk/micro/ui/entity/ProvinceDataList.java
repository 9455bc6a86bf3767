/*
 * Wraps a list of nested Bank entries, each with only a bankName string. The list is null when
 * unset.
 */
package disk.micro.ui.entity;

import java.util.List;

/**
 * The bank list offered for withdrawals.
 */
public class ProvinceDataList {
    private List<Bank> data;

    public List<Bank> getData() {
        return data;
    }

    public static class Bank {
        private String bankName;

        public String getBankName() {
            return bankName;
        }
    }
}
