// Called by PBReaderWebView (javascript:bravimexReader.setReader...) when the reader settings
// change: each swaps one class on the body, with the prefixes the template uses.
var bravimexReader = (function () {
    function swap(prefix, value) {
        var body = document.body;
        body.className = body.className.split(' ').filter(function (c) {
            return c.indexOf(prefix) !== 0;
        }).concat(prefix + value).join(' ');
        applyFontSize();
    }

    // Size N of the reader's scale is (12 + 2N) px: the default 3 gives 18 px.
    function applyFontSize() {
        var match = /reader-font-size--(\d+)/.exec(document.body.className);
        if (match) {
            document.body.style.fontSize = (12 + 2 * parseInt(match[1], 10)) + 'px';
        }
    }

    applyFontSize();

    return {
        setReaderTheme: function (theme) { swap('reader--', theme); },
        setReaderFontType: function (fontType) { swap('reader-typeface--', fontType); },
        setReaderFontSize: function (fontSize) { swap('reader-font-size--', fontSize); }
    };
})();
