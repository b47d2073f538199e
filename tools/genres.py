#!/usr/bin/env python3
"""Writes the placeholder resources the code opens into res/raw: image packs (solid shapes with
their index, a word on buttons, digits on digit strips), the Text/Dialog pack, animation groups,
classic maps and silent sounds. Run from the project root: python3 tools/genres.py"""
import os, struct, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'res', 'raw')

# 5x7 pixel font: each glyph is 7 rows of 5 bits
FONT = {
    '0': '0e 11 13 15 19 11 0e', '1': '04 0c 04 04 04 04 0e', '2': '0e 11 01 02 04 08 1f',
    '3': '1f 02 04 02 01 11 0e', '4': '02 06 0a 12 1f 02 02', '5': '1f 10 1e 01 01 11 0e',
    '6': '06 08 10 1e 11 11 0e', '7': '1f 01 02 04 08 08 08', '8': '0e 11 11 0e 11 11 0e',
    '9': '0e 11 11 0f 01 02 0c', 'A': '0e 11 11 1f 11 11 11', 'B': '1e 11 11 1e 11 11 1e',
    'C': '0e 11 10 10 10 11 0e', 'D': '1e 11 11 11 11 11 1e', 'E': '1f 10 10 1e 10 10 1f',
    'F': '1f 10 10 1e 10 10 10', 'G': '0e 11 10 17 11 11 0f', 'H': '11 11 11 1f 11 11 11', 'I': '0e 04 04 04 04 04 0e',
    'K': '11 12 14 18 14 12 11', 'L': '10 10 10 10 10 10 1f', 'M': '11 1b 15 15 11 11 11',
    'N': '11 19 15 13 11 11 11', 'O': '0e 11 11 11 11 11 0e', 'P': '1e 11 11 1e 10 10 10',
    'R': '1e 11 11 1e 14 12 11', 'S': '0f 10 10 0e 01 01 1e', 'T': '1f 04 04 04 04 04 04',
    'U': '11 11 11 11 11 11 0e', 'W': '11 11 11 15 15 15 0a', 'X': '11 11 0a 04 0a 11 11', 'Y': '11 11 0a 04 04 04 04',
    '+': '00 04 04 1f 04 04 00', '<': '02 04 08 10 08 04 02', '>': '08 04 02 01 02 04 08', '-': '00 00 00 1f 00 00 00', ' ': '00 00 00 00 00 00 00',
}

def png(w, h, px):
    raw = b''.join(b'\0' + b''.join(struct.pack('>I', px[y * w + x]) for x in range(w)) for y in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

def text(px, w, h, s, x, y, scale, rgba):
    for k, ch in enumerate(s):
        rows = FONT[ch].split()
        for r in range(7):
            bits = int(rows[r], 16)
            for c in range(5):
                if bits >> (4 - c) & 1:
                    for dy in range(scale):
                        for dx in range(scale):
                            X, Y = x + (k * 6 + c) * scale + dx, y + r * scale + dy
                            if 0 <= X < w and 0 <= Y < h:
                                px[Y * w + X] = rgba

def image(w, h, rgb, label='', alpha=0xff):
    """One solid rectangle in rgb with a label in black or white, centred, as large as fits."""
    px = [rgb << 8 | alpha] * (w * h)
    label_on(px, w, h, 0, 0, w, h, label, rgb if alpha else None)
    return png(w, h, px)

def label_on(px, w, h, x, y, cw, ch, label, rgb):
    """The label centred in the cell, black on light colours, white on dark or none."""
    if not label:
        return
    light = rgb is not None and ((rgb >> 16) * 3 + (rgb >> 8 & 0xff) * 6 + (rgb & 0xff)) > 1100
    scale = max(1, min((cw - 2) // (6 * len(label)), (ch - 2) // 8))
    if scale * 6 * len(label) <= cw and scale * 7 <= ch:
        text(px, w, h, label, x + (cw - scale * (6 * len(label) - 1)) // 2, y + (ch - 7 * scale) // 2, scale,
             0x000000ff if light else 0xffffffff)

def sheet(cw, ch, labels, colours, vertical=False):
    """Equal cells in a row (or a column), one label and colour each; a colour of None is clear."""
    n = len(labels)
    w, h = (cw, ch * n) if vertical else (cw * n, ch)
    px = [0] * (w * h)
    for i, (lab, rgb) in enumerate(zip(labels, colours)):
        x, y = (0, i * ch) if vertical else (i * cw, 0)
        for yy in range(y, y + ch):
            for xx in range(x, x + cw):
                px[yy * w + xx] = 0 if rgb is None else rgb << 8 | 0xff
        label_on(px, w, h, x, y, cw, ch, lab, rgb)
    return png(w, h, px)

def box(w, h, label='', rgb=None, alpha=0xff):
    return lambda pack_rgb: image(w, h, pack_rgb if rgb is None else rgb, label, alpha)

def cells(cw, ch, labels, colours, vertical=False):
    return lambda pack_rgb: sheet(cw, ch, labels, colours, vertical)

def digits(cw, ch):
    return cells(cw, ch, [str(d) for d in range(10)], [0xffe070] * 10)

def pack(name, entries):
    offs = [0]
    for e in entries:
        offs.append(offs[-1] + len(e))
    data = struct.pack('>BH', 0, len(offs)) + b''.join(struct.pack('>i', o) for o in offs) + b''.join(entries)
    open(os.path.join(OUT, name + '.bin'), 'wb').write(data)

# the item kinds 0..24 (Data.ITEM_*), their sizes (Data.itemSize), colours and labels
ITEM_SIZE = [(21, 22), (35, 36), (48, 48), (21, 22), (35, 35), (48, 48), (21, 22), (21, 22), (21, 22), (21, 22),
             (35, 48), (34, 45), (36, 45), (45, 45), (45, 45), (71, 34), (70, 34), (21, 35), (34, 34), (18, 18),
             (44, 35), (26, 30), (31, 32), (59, 45), (38, 50)]
ITEM_LOOK = [(0xf0c020, 'G')] * 3 + [(0x8a8a8a, 'S')] * 3 + [(0x60e0ff, 'D'), (0xe04040, 'C'), (0xf0e040, 'C'),
             (0x4060f0, 'C'), (0xd02020, 'B'), (0x303030, 'X')] + [(0xb070d0, str(t)) for t in range(12, 25)]
# Data.activeItemAction: first group and count of each item kind
ITEM_ACTION = [(77, 11), (88, 12), (64, 13), (162, 1), (161, 1), (160, 1), (201, 12), (158, 1), (159, 1), (157, 1),
               (36, 1), (37, 1), (118, 13), (38, 13), (144, 13), (100, 13), (51, 13), (176, 13), (131, 13), (189, 12),
               (10, 13), (163, 13), (23, 13), (0, 10), (114, 3)]

SCENE = [0x8a5a2a, 0xc8a050, 0x3a8a3a, 0x2a5aaa, 0x2a6a4a]
ITEM_NAMES = ['ROCK BOOK', 'GOLD BOOK', 'DIAMOND BOOK', 'SOUL BOOK', 'TREASURE BOOK', 'NORMAL HOOK',
              'SPEED HOOK', 'BREAK HOOK', 'GOLD HOOK', 'LASER HOOK', 'LUCK HOOK', 'SUPER HOOK']
MENU_ITEMS = ['CLASSIC', 'CHALLENGE', 'SETTINGS', 'MORE', 'HELP', 'ABOUT', 'EXIT']

# image packs: name -> (count, colour, default size, {index: how that entry is drawn}); the rest
# are rectangles of the default size in the pack's colour, with their index
PACKS = {
    'misc': (131, 0xd8a040, (40, 40), {6: digits(14, 20), 49: digits(14, 20), 42: box(40, 40, 'BOMB'),
                                       79: box(8, 8, '', 0xffff80), 84: box(64, 64, '', 0x3a7a9a),
                                       **{i: box(24, 24, '', 0xff4040) for i in range(124, 129)}}),
    'catchthing': (96, 0xc89020, (48, 48), {t: box(ITEM_SIZE[t][0], ITEM_SIZE[t][1], ITEM_LOOK[t][1], ITEM_LOOK[t][0])
                                            for t in range(25)}),
    'catchthinganroid': (83, 0xb07818, (48, 48), {}),
    'zbigmap': (86, 0x3c8c3c, (80, 80), {1: box(40, 24, '>', 0xffe070), 30: box(16, 16, '', 0xa0e0ff),
                                         31: box(16, 16, '', 0xa0e0ff), 32: box(16, 16, '', 0xa0e0ff),
                                         **{k: box(200, 110, 'SCENE %d' % (i + 1), SCENE[i])
                                            for i, k in enumerate((45, 48, 49, 52, 53))}}),
    'uiandroid': (20, 0x4060a0, (120, 60), {0: cells(300, 40, ['SETTINGS', 'HELP', 'ABOUT'], [0x4060a0] * 3, True),
                                            2: cells(160, 40, ['SOUND', 'RESET'], [0x4060a0] * 2, True),
                                            3: box(80, 40, 'ON', 0x3a9a5a), 4: box(80, 40, 'OFF', 0x777777)}),
    'shopandroid': (87, 0x8a4fb0, (96, 96), {
        8: box(24, 24, '', 0xf0c020), 15: box(60, 60, '', 0x5a3a7a), 19: box(70, 40, '', 0x404040, 0xb0),
        25: box(800, 480, '', 0x203a4a), 26: cells(300, 36, ITEM_NAMES, [0x8a4fb0] * 12, True),
        27: box(105, 90, '', 0x6a2f90), 28: box(70, 70, '', 0xffe070, 0x70), 29: box(70, 70, '', 0xffe070, 0x70),
        31: digits(16, 24), 32: box(24, 24, '', 0x3a7a9a), 33: box(24, 24, '', 0x3a7a9a), 34: box(24, 24, '', 0x3a7a9a),
        35: box(70, 40, 'OK'), 36: box(70, 40, 'BACK'), 64: box(70, 40, 'START'), 68: box(640, 30, '', 0x2a2a4a),
        69: box(40, 40, '>', 0xffe070), 76: box(200, 110, 'MAP', 0x3c8c3c), 77: box(40, 20, 'NEW', 0xff4040),
        80: box(480, 130, '', 0x2a2a4a), **{10 + i: box(60, 60, 'B%d' % (i + 1), c) for i, c in
                                             enumerate((0x8a8a8a, 0xf0c020, 0x60e0ff, 0xe04040, 0xb070d0))},
        **{71 + i: box(100, 100, str(i + 1), SCENE[i]) for i in range(5)},
        **{81 + i: box(300, 150, 'HINT %d' % (i + 1), 0x4a6a8a) for i in range(5)}}),
    'androideffect': (46, 0xff8030, (24, 24), {45: box(60, 40, '', 0x2f8f2f)}),
    'bigmapandroid': (13, 0x2f7fbf, (120, 60), {
        0: box(800, 70, '', 0x2f7fbf), 1: box(300, 50, 'MAP'), 3: digits(16, 24), 6: digits(16, 24),
        2: cells(50, 60, ['', '', ''], [0x3a9a5a, 0x2f7fbf, 0x555555]),
        4: cells(86, 23, ['HITS', 'GOLD'], [0x1f5f9f] * 2, True), 5: box(24, 24, '', 0xffe070),
        7: box(16, 6, '', 0xffffff), 8: box(30, 58, '', 0x1f5f9f), 9: box(30, 58, '', 0x1f5f9f),
        10: cells(240, 58, ['SCENE %d' % i for i in range(1, 6)], SCENE, True)}),
    'androidbigmap': (6, 0x5f9fdf, (96, 96), {}),
    'logo': (2, 0x204080, (400, 200), {0: box(400, 200, 'LOGO'), 1: box(400, 200, 'GAME')}),
    'load': (8, 0x806040, (64, 64), {}),
    'android': (11, 0x607080, (64, 64), {2: box(48, 24, '', 0x5f6f8f), 3: box(120, 30, 'GOLD', 0xf0c020)}),
    'zmainmenu': (72, 0x9c6a2c, (64, 64), {}),
    'mmandroid': (10, 0x2c6a9c, (160, 84), {
        1: cells(60, 100, ['<', ''], [0x2c6a9c] * 2), 2: cells(120, 30, MENU_ITEMS, [None] * 7, True),
        3: cells(120, 100, ['', '', ''], [0x2c6a9c, 0x3c7aac, 0xf0c020], True), 6: box(800, 140, '', 0x6fa8dc),
        7: box(110, 110, '', 0x3a9a5a), 8: box(360, 50, 'TITLE', 0xf0c020), 9: box(150, 130, '', 0xffe070, 0x80)}),
    'znhelp': (9, 0x4a8a6a, (64, 64), {}),
    'zmovie': (26, 0x6a4a8a, (64, 64), {}),
    'interfaces': (31, 0x3a7a9a, (80, 60), {19: box(20, 20, '', 0x555555)}),
    'hook': (42, 0x909090, (30, 36), {i: box(30, 36, str(i // 6)) for i in range(42)}),
    'androidnewteach': (6, 0x202020, (800, 480), {i: box(800, 480, 'TAP', 0x205050) for i in range(6)}),
    'chars': (64, 0xa05a2c, (80, 80), {0: box(70, 90, 'M'), 1: box(60, 40, 'CART'), 2: box(30, 34, 'B'),
                                       3: box(20, 14, '', 0xf0f080), 60: box(70, 90, 'M')}),
    # the five scenes' backgrounds, then bubbles
    'bg': (11, 0x5a3a1a, (800, 480), {**{i: box(800, 480, '', c) for i, c in enumerate(SCENE)},
                                      5: box(12, 12, '', 0xa0e0ff), 6: box(16, 16, '', 0xa0e0ff),
                                      7: box(20, 20, '', 0xa0e0ff)}),
}

def image_pack(name, count, rgb, size, special):
    pack(name, [special[i](rgb) if i in special else image(size[0], size[1], rgb, str(i)) for i in range(count)])

def text_entry(lines):
    blob = ''.join(lines).encode('utf-8')
    return struct.pack('>H', len(lines)) + bytes(len(l) for l in lines) + struct.pack('>i', len(blob)) + blob

def group_file(name, groups, piece=lambda g: (48, 48, 24, 24, g % 131, 4)):
    """One piece a group: piece(g) gives its box, its anchor offset and the image (pic, bin)."""
    recs = []
    for g in range(groups):
        w, h, ox, oy, pic, b = piece(g)
        recs.append(struct.pack('>BHHhhHBhh', 1, w, h, ox, oy, pic, b, 0, 0))
    pack(name, recs)

def item_piece(g):
    for t, (start, count) in enumerate(ITEM_ACTION):
        if start <= g < start + count:
            w, h = ITEM_SIZE[t]
            return (w, h, w // 2, h // 2, t, 0)
    return (21, 22, 10, 11, 0, 0)

# Data._roleActions rows: 2 and 9 the cart, 3 the bomb, the others the miner (images in chars)
ROLE_ACTION = [(11, 6), (17, 12), (41, 6), (4, 2), (29, 12), (57, 7), (0, 2), (2, 2), (9, 2), (47, 10), (6, 2)]
ROLE_IMAGE = {2: 1, 9: 1, 3: 2}
ROLE_SIZE = [(70, 90), (60, 40), (30, 34)]

def role_piece(g):
    for r, (start, count) in enumerate(ROLE_ACTION):
        if start <= g < start + count:
            w, h = ROLE_SIZE[ROLE_IMAGE.get(r, 0)]
            return (w, h, w // 2, h, ROLE_IMAGE.get(r, 0), 1)
    return (70, 90, 35, 90, 0, 1)

def map_entry(m):
    """A handful of gold, stones and a diamond: straight below the miner a diamond and a large gold,
    more than half of the map's value, so a trial game can win a mission before its time gate."""
    items = [(6, 400, 250), (2, 400, 400), (0, 150, 330), (0, 650, 330), (1, 250, 430), (3, 560, 300),
             (4, 700, 430)]
    if m % 2: items.append((5, 120, 430))
    body = b''.join(struct.pack('>HBbbhh', 0, 2, a, 0, x, y) for a, x, y in items)
    return struct.pack('>HHHi', len(items), 800, 480, 0x6a4a2a) + body + struct.pack('>H', 0)

def wav(seconds):
    n = int(8000 * seconds)
    return (b'RIFF' + struct.pack('<I', 36 + 2 * n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 16000, 2, 16)
            + b'data' + struct.pack('<I', 2 * n) + b'\0' * (2 * n))

def main():
    os.makedirs(OUT, exist_ok=True)
    for name, (count, rgb, size, special) in PACKS.items():
        image_pack(name, count, rgb, size, special)
    dialogs = []
    for t in range(32):
        dialogs += (['split'] if t else []) + ['Tip %d' % t]
    pack('raw', [text_entry(['About (placeholder)', 'This text is a placeholder.']),
                 text_entry(['Help (placeholder)', 'Tap the middle to drop the hook.', 'Tap the bomb to blow up',
                             'what the hook holds.'] + ['Help line %d.' % i for i in range(4, 25)]),
                 text_entry(dialogs)])
    group_file('actions', 213, item_piece)
    group_file('chardata', 64, role_piece)
    group_file('hookdata', 42, lambda g: (30, 36, 15, 0, g, 2))
    # effects: sparks, and the bush (Data.Action_Effects_Bush, groups 89 and 90)
    group_file('effects', 248, lambda g: (60, 40, 30, 20, 45, 13) if g in (89, 90) else (24, 24, 12, 12, g % 45, 13))
    for name, groups in (('zscenedata', 1), ('zmenudata', 57), ('zbigmapdata', 30), ('androidbigmapdata', 21),
                         ('androideffectdata', 216), ('zmoviedata', 108)):
        group_file(name, groups)
    pack('mapdata', [map_entry(m) for m in range(50)])
    for name in ('bad', 'bomb', 'button', 'colorsoul', 'combo', 'good', 'miss'):
        open(os.path.join(OUT, name + '.wav'), 'wb').write(wav(0.2))
    for name in ('bonusbgm', 'title', 'b0', 'b1', 'b2', 'b3', 'b4', 'bunos', 'countdown', 'levelup', 'lose',
                 'map', 'movie', 'win'):
        open(os.path.join(OUT, name + '.wav'), 'wb').write(wav(1.0))

if __name__ == '__main__':
    main()
