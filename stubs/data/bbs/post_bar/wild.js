// Shared by the stand-in forum pages: a post links to detail.html with its id, whether it is the
// reader's own (me) and the reader's token; a tap on a picture hands all of the post's pictures
// and the tapped index to the app (window.wildarea.imgScroll).
(function () {
    var query = {};
    location.search.substring(1).split("&").forEach(function (pair) {
        var kv = pair.split("=");
        if (kv[0]) {
            query[kv[0]] = decodeURIComponent(kv[1] || "");
        }
    });
    document.querySelectorAll("a.post").forEach(function (a) {
        a.href = "detail.html?postId=" + a.getAttribute("data-post") + "&me=" + a.getAttribute("data-me")
            + "&token=" + (query.token || "");
    });
    document.querySelectorAll(".pics").forEach(function (pics) {
        var imgs = pics.querySelectorAll("img");
        var urls = [];
        imgs.forEach(function (img) {
            urls.push(img.src);
        });
        imgs.forEach(function (img, index) {
            img.addEventListener("click", function (event) {
                event.preventDefault();
                event.stopPropagation();
                if (window.wildarea) {
                    window.wildarea.imgScroll(urls.join(","), index);
                }
            });
        });
    });
})();
