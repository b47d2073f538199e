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
    'U': '11 11 11 11 11 11 0e', 'X': '11 11 0a 04 0a 11 11', 'Y': '11 11 0a 04 04 04 04',
    '+': '00 04 04 1f 04 04 00', '-': '00 00 00 1f 00 00 00', ' ': '00 00 00 00 00 00 00',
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
    if label:
        ink = 0x000000ff if ((rgb >> 16) * 3 + (rgb >> 8 & 0xff) * 6 + (rgb & 0xff)) > 1100 else 0xffffffff
        scale = max(1, min((w - 2) // (6 * len(label)), (h - 2) // 8))
        if scale * 6 * len(label) <= w and scale * 7 <= h:
            text(px, w, h, label, (w - scale * (6 * len(label) - 1)) // 2, (h - 7 * scale) // 2, scale, ink)
    return png(w, h, px)

def strip(cells, cw, ch, rgb, labels):
    """Cells side by side, one label each: digit strips cut into equal cells."""
    w = cw * cells
    px = [rgb << 8 | 0xff] * (w * ch)
    scale = max(1, min((cw - 2) // 6, (ch - 2) // 8))
    for i, s in enumerate(labels):
        text(px, w, ch, s, i * cw + (cw - scale * (6 * len(s) - 1)) // 2, (ch - 7 * scale) // 2, scale, 0x000000ff)
    return png(w, ch, px)

def pack(name, entries):
    offs = [0]
    for e in entries:
        offs.append(offs[-1] + len(e))
    data = struct.pack('>BH', 0, len(offs)) + b''.join(struct.pack('>i', o) for o in offs) + b''.join(entries)
    open(os.path.join(OUT, name + '.bin'), 'wb').write(data)

# image packs: name -> (count, colour, default size, {index: (w, h, label) or ('digits', cw, ch)})
DIGITS = [str(d) for d in range(10)]
PACKS = {
    'misc': (131, 0xd8a040, (40, 40), {6: ('digits', 14, 20), 49: ('digits', 14, 20), 84: (64, 64, ''),
                                       42: (40, 40, 'BOMB'), 92: (120, 48, 'MENU')}),
    'catchthing': (96, 0xc89020, (48, 48), {}),
    'catchthinganroid': (83, 0xb07818, (48, 48), {}),
    'zbigmap': (86, 0x3c8c3c, (80, 80), {1: (800, 480, ''), 9: (140, 60, 'OK'), 10: (140, 60, 'BACK')}),
    'uiandroid': (20, 0x4060a0, (120, 60), {0: (360, 60, 'SOUND'), 2: (240, 60, 'ON OFF')}),
    'shopandroid': (87, 0x8a4fb0, (96, 96), {31: ('digits', 16, 24), 36: (120, 60, 'BACK'), 32: (24, 24, ''),
                                              33: (24, 24, ''), 34: (24, 24, ''), 25: (120, 60, 'START'),
                                              26: (400, 12 * 40, ''), 27: (105, 90, '')}),
    'androideffect': (46, 0xff8030, (24, 24), {45: (60, 40, '', 0x2f8f2f)}),
    'bigmapandroid': (13, 0x2f7fbf, (120, 60), {3: ('digits', 16, 24), 6: ('digits', 16, 24), 8: (300, 60, '')}),
    'androidbigmap': (6, 0x5f9fdf, (96, 96), {}),
    'logo': (2, 0x204080, (400, 200), {0: (400, 200, 'LOGO'), 1: (400, 200, 'GAME')}),
    'load': (8, 0x806040, (64, 64), {}),
    'android': (11, 0x607080, (64, 64), {2: (48, 24, ''), 3: (200, 200, 'GOLD')}),
    'zmainmenu': (72, 0x9c6a2c, (64, 64), {}),
    'mmandroid': (10, 0x2c6a9c, (160, 84), {6: (200, 100, 'START'), 7: (120, 60, 'LEFT'), 8: (120, 60, 'RIGHT'),
                                             2: (160, 7 * 30, ''), 3: (160, 7 * 30, '')}),
    'znhelp': (9, 0x4a8a6a, (64, 64), {}),
    'zmovie': (26, 0x6a4a8a, (64, 64), {}),
    'interfaces': (31, 0x3a7a9a, (80, 60), {}),
    'hook': (42, 0x909090, (30, 36), {}),
    'androidnewteach': (6, 0x202020, (800, 480), dict((i, (800, 480, 'TAP', 0x205050)) for i in range(6))),
    'chars': (64, 0xa05a2c, (80, 80), {0: (70, 90, 'M'), 1: (60, 40, 'CART'), 2: (30, 34, 'B'),
                                          3: (20, 14, '', 0xf0f080), 60: (70, 90, 'M')}),
    # the five scenes' backgrounds, then bubbles
    'bg': (11, 0x5a3a1a, (800, 480), {0: (800, 480, '', 0x5a3a1a), 1: (800, 480, '', 0x8a6a3a), 2: (800, 480, '', 0x3a5a2a),
                                      3: (800, 480, '', 0x1a3a6a), 4: (800, 480, '', 0x2a4a3a), 5: (12, 12, '', 0xa0e0ff),
                                      6: (16, 16, '', 0xa0e0ff), 7: (20, 20, '', 0xa0e0ff)}),
}

def image_pack(name, count, rgb, size, special):
    if name == 'catchthing':
        special = dict((t, ITEM_SIZE[t] + (ITEM_LOOK[t][1],)) for t in range(25))
    entries = []
    for i in range(count):
        s = special.get(i)
        if s and s[0] == 'digits':
            entries.append(strip(10, s[1], s[2], 0xffe070, DIGITS))
        elif s:
            look = rgb if name != 'catchthing' else ITEM_LOOK[i][0]
            look = s[3] if len(s) > 3 else look
            entries.append(image(s[0], s[1], look, str(i) if s[2] is None else s[2]))
        else:
            entries.append(image(size[0], size[1], rgb, str(i)))
    pack(name, entries)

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
    pack('raw', [text_entry(['About (placeholder)', 'A gold miner game.']),
                 text_entry(['Help (placeholder)', 'Tap the middle of the screen to drop the hook.',
                             'Tap the bomb to blow up what the hook holds.']
                            + ['Help line %d of the placeholder text.' % i for i in range(3, 25)]),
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
