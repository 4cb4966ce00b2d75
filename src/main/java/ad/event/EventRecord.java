package ad.event;

/**
 * Holds one ad event. Fields are set only in the constructor and have no setters.
 * EventRecordBuilder supplies defaults for unset fields.
 */
public class EventRecord {

    private long eventId;//内容id
    private String label;//所有点击事件、创意点击事件的区别
    private String data;//额外字段
    private AdUnionSlot adSlot;//广告位类型
    private ContentSlotType contentType;//广告位内容位置
    private InteractionType action;//广告交互方式
    private long timestamp;//广告点击时间


    /**
     * Stores each argument as given, with no null check, so null values reach the getters.
     */
    public EventRecord(long eventId, String label, String data, AdUnionSlot adSlot, ContentSlotType contentType, InteractionType action, long timestamp) {
        this.eventId = eventId;
        this.label = label;
        this.data = data;
        this.adSlot = adSlot;
        this.contentType = contentType;
        this.action = action;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public InteractionType getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public ContentSlotType getContentType() {
        return contentType;
    }


    public AdUnionSlot getAdSlot() {
        return adSlot;
    }



    public long getEventId() {
        return eventId;
    }

    public String getData() {
        return data;
    }
}
