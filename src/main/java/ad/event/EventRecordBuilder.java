package ad.event;

/**
 * Collects fields for an EventRecord. Unset fields keep their defaults: id 0, empty strings,
 * NO_VALUE slots and CLICK.
 */
public class EventRecordBuilder {

    private  long eventId = 0;//内容id
    private  String label = "";//所有点击事件、创意点击事件的区别
    private  String data = "";//额外字段
    private  AdUnionSlot adSlot = AdUnionSlot.NO_VALUE;//广告位类型
    private  ContentSlotType contentType = ContentSlotType.NO_VALUE;//广告位内容位置
    private InteractionType action = InteractionType.CLICK;//广告交互方式
    private  long timestamp = 0;//广告点击时间


    /**
     * Each call makes a new record from the current values. The builder can be reused or changed
     * between calls.
     */
    public EventRecord  build(){
        return new EventRecord(eventId, label, data, adSlot, contentType, action, timestamp);
    }

    /**
     *
     * @param action  设置交互方式
     */
    public EventRecordBuilder setAction(InteractionType action) {
        // Setters accept null without a check and return this builder for chaining.
        this.action = action;
        return this;
    }

    /**
     * 设置标签字段
     */
    public EventRecordBuilder setLabel(String label) {
        this.label = label;
        return this;
    }




    /**
     * 设置广告位类型
     */
    public EventRecordBuilder setAdSlot(AdUnionSlot adSlot) {
        this.adSlot = adSlot;
        return this;
    }


    public EventRecordBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public EventRecordBuilder setEventId(long eventId) {
        this.eventId = eventId;
        return this;
    }

    public EventRecordBuilder setData(String data) {
        this.data = data;
        return this;
    }

    public EventRecordBuilder setContentType(ContentSlotType contentType) {
        this.contentType = contentType;
        return this;
    }
}
