// The page side of the JavaScript bridge, loaded by each shipped page. The app reaches the page
// through window.bridge.input(data, type); the page reaches the app through the JavaScript
// interface "nativeBridge", sending {"event": {...}}.
window.bridge = {
    api: null,
    onInput: null,

    input: function (data, type) {
        if (this.onInput) {
            this.onInput(data, type);
        }
    },

    send: function (event) {
        nativeBridge.out(JSON.stringify({event: event}));
    },

    // api: "LibraryAPI" or "ReadingAPI"
    start: function (api, id) {
        this.api = api;
        this.send({type: "BridgeInitialized", bridgeLocation: "window.bridge"});
        this.send({type: api + "Ready", version: "1.0", id: id});
    },

    sendActions: function (actions) {
        this.send({type: this.api + "Actions", actions: actions});
    }
};
