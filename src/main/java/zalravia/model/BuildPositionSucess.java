/*
 * Holds thirteen values given to the constructor, eleven as text and two, stopLoss and
 * targetProfit, as doubles. Each field has a getter and a setter that store values without checks.
 */
package zalravia.model;

public class BuildPositionSucess {

    private String currency;
    private String id;
    private String name;
    /**
     * Text here, whereas BillDetail keeps buildPositionPrice as a double, so moving data between
     * the two needs an explicit parse.
     */
    private String buildPositionPrice;
    private String tradeType;
    private String unitTradeDeposit;
    private String amount;
    private String overnightType;
    private String overnightTypeName;
    private String totalTradeFee;
    /**
     * stopLoss and targetProfit are doubles, but their setters take int. After construction, only
     * whole numbers can be stored through the setters; a fractional value can come only from the
     * constructor.
     */
    private double stopLoss;
    private double targetProfit;
    private String ticketTypeName;
    /**
     * Fields are assigned in the same order as the parameters. Neighbouring String parameters can
     * be swapped without a compile error, which would silently mix up fields such as tradeType and
     * unitTradeDeposit.
     */
    public BuildPositionSucess(String currency, String id, String name, String buildPositionPrice, String tradeType,
                               String unitTradeDeposit, String amount, String overnightType, String overnightTypeName,
                               String totalTradeFee, double stopLoss, double targetProfit, String ticketTypeName) {
        this.currency = currency;
        this.id = id;
        this.name = name;
        this.buildPositionPrice = buildPositionPrice;
        this.tradeType = tradeType;
        this.unitTradeDeposit = unitTradeDeposit;
        this.amount = amount;
        this.overnightType = overnightType;
        this.overnightTypeName = overnightTypeName;
        this.totalTradeFee = totalTradeFee;
        this.stopLoss = stopLoss;
        this.targetProfit = targetProfit;
        this.ticketTypeName = ticketTypeName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuildPositionPrice() {
        return buildPositionPrice;
    }

    public void setBuildPositionPrice(String buildPositionPrice) {
        this.buildPositionPrice = buildPositionPrice;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getUnitTradeDeposit() {
        return unitTradeDeposit;
    }

    public void setUnitTradeDeposit(String unitTradeDeposit) {
        this.unitTradeDeposit = unitTradeDeposit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOvernightType() {
        return overnightType;
    }

    public void setOvernightType(String overnightType) {
        this.overnightType = overnightType;
    }

    public String getOvernightTypeName() {
        return overnightTypeName;
    }

    public void setOvernightTypeName(String overnightTypeName) {
        this.overnightTypeName = overnightTypeName;
    }

    public String getTotalTradeFee() {
        return totalTradeFee;
    }

    public void setTotalTradeFee(String totalTradeFee) {
        this.totalTradeFee = totalTradeFee;
    }

    public double getStopLoss() {
        return stopLoss;
    }

    /**
     * The int argument is widened to double on assignment, so setStopLoss(5) stores 5.0 and
     * getStopLoss then returns 5.0.
     */
    public void setStopLoss(int stopLoss) {
        this.stopLoss = stopLoss;
    }

    public double getTargetProfit() {
        return targetProfit;
    }

    /**
     * Same widening as setStopLoss: setTargetProfit(12) makes getTargetProfit return 12.0.
     */
    public void setTargetProfit(int targetProfit) {
        this.targetProfit = targetProfit;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    /**
     * Lists twelve of the thirteen fields, leaving out ticketTypeName. Text values are quoted, but
     * stopLoss and targetProfit are printed bare, as in stopLoss=5.0, targetProfit=12.0.
     */
    @Override
    public String toString() {
        return "BuildPositionSucess{" +
                "currency='" + currency + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", buildPositionPrice='" + buildPositionPrice + '\'' +
                ", tradeType='" + tradeType + '\'' +
                ", unitTradeDeposit='" + unitTradeDeposit + '\'' +
                ", amount='" + amount + '\'' +
                ", overnightType='" + overnightType + '\'' +
                ", overnightTypeName='" + overnightTypeName + '\'' +
                ", totalTradeFee='" + totalTradeFee + '\'' +
                ", stopLoss=" + stopLoss +
                ", targetProfit=" + targetProfit +
                '}';
    }
}
