-- JemmaPass knowledge base: schema and the small sample that ships with the app.
-- KnowledgeBaseManager runs this script when no downloaded KB exists (one statement per ';' at a line end).
-- Code systems: ATC http://www.whocc.no/atc · SNOMED CT http://snomed.info/sct
--               RxNorm http://www.nlm.nih.gov/research/umls/rxnorm · UMLS urn:umls
-- Severities: 'Major', 'Moderate', 'Minor'.

-- Concepts: drugs (coded by ATC), allergens and conditions (coded by SNOMED CT).
CREATE TABLE concepts (
    id              INTEGER PRIMARY KEY,
    code            TEXT NOT NULL,
    system          TEXT NOT NULL,
    primary_display TEXT NOT NULL,
    display_en      TEXT,
    display_fr      TEXT,
    display_ja      TEXT,
    atc_code        TEXT,
    rxnorm_cui      TEXT,
    snomed_code     TEXT,
    pillar_hint     TEXT,           -- 'medication', 'allergy', 'condition'
    ips_validated   INTEGER NOT NULL DEFAULT 0,
    category        TEXT,
    ddinter_id      TEXT
);

-- Every code a concept answers to, its own included. The ATC rows are the concept's ATC codes
-- (for an allergen: the ATC classes it covers).
CREATE TABLE concept_codes (
    concept_id INTEGER NOT NULL REFERENCES concepts(id),
    system     TEXT NOT NULL,
    code       TEXT NOT NULL
);
CREATE INDEX idx_concept_codes ON concept_codes(code, system);

-- Every name a concept is searched by: displays, synonyms, brand names. lang: en, fr, ja.
CREATE TABLE concept_names (
    concept_id INTEGER NOT NULL REFERENCES concepts(id),
    lang       TEXT NOT NULL,
    name       TEXT NOT NULL
);

CREATE TABLE atc_hierarchy (
    atc_code    TEXT PRIMARY KEY,
    level       INTEGER NOT NULL,
    parent_code TEXT,
    name_en     TEXT NOT NULL,
    name_fr     TEXT,
    name_ja     TEXT
);

-- One row per drug pair; v_ddi_emergency lists each pair both ways.
CREATE TABLE interactions_drug (
    drug_a_atc         TEXT NOT NULL,
    drug_b_atc         TEXT NOT NULL,
    severity           TEXT NOT NULL,
    mechanism_category TEXT,
    description_en     TEXT,
    management_en      TEXT,
    alternative_atc    TEXT
);

CREATE VIEW v_ddi_emergency AS
    SELECT drug_a_atc, drug_b_atc, severity, mechanism_category, description_en, management_en, alternative_atc
    FROM interactions_drug
    UNION ALL
    SELECT drug_b_atc, drug_a_atc, severity, mechanism_category, description_en, management_en, alternative_atc
    FROM interactions_drug;

CREATE TABLE interactions_food (
    drug_atc           TEXT NOT NULL,
    food_name_en       TEXT NOT NULL,
    food_name_fr       TEXT,
    severity           TEXT NOT NULL,
    mechanism_category TEXT,
    description_en     TEXT,
    management_en      TEXT
);

CREATE TABLE drug_disease_interactions (
    drug_atc        TEXT NOT NULL,
    disease_name_en TEXT NOT NULL,
    disease_snomed  TEXT,
    severity        TEXT NOT NULL,
    description_en  TEXT,
    management_en   TEXT
);

-- ── Concepts ──
INSERT INTO concepts VALUES
 (1, 'J01CA04', 'http://www.whocc.no/atc', 'amoxicillin', 'Amoxicillin', 'Amoxicilline', 'アモキシシリン', 'J01CA04', '723', '372687004', 'medication', 1, 'Penicillin antibacterial', NULL),
 (2, 'B01AA03', 'http://www.whocc.no/atc', 'warfarin', 'Warfarin', 'Warfarine', 'ワルファリン', 'B01AA03', '11289', '372756006', 'medication', 1, 'Vitamin K antagonist', NULL),
 (3, 'B01AC06', 'http://www.whocc.no/atc', 'acetylsalicylic acid', 'Aspirin', 'Aspirine', 'アスピリン', 'B01AC06', '1191', '387458008', 'medication', 1, 'Antiplatelet agent / salicylate analgesic', NULL),
 (4, 'M01AE01', 'http://www.whocc.no/atc', 'ibuprofen', 'Ibuprofen', 'Ibuprofène', 'イブプロフェン', 'M01AE01', '5640', '387207008', 'medication', 1, 'NSAID', NULL),
 (5, 'J01FA09', 'http://www.whocc.no/atc', 'clarithromycin', 'Clarithromycin', 'Clarithromycine', 'クラリスロマイシン', 'J01FA09', '21212', '387487009', 'medication', 1, 'Macrolide antibacterial', NULL),
 (6, 'C10AA01', 'http://www.whocc.no/atc', 'simvastatin', 'Simvastatin', 'Simvastatine', 'シンバスタチン', 'C10AA01', '36567', '387584000', 'medication', 1, 'Statin', NULL),
 (7, 'N02BE01', 'http://www.whocc.no/atc', 'paracetamol', 'Paracetamol', 'Paracétamol', 'アセトアミノフェン', 'N02BE01', '161', '387517004', 'medication', 1, 'Analgesic and antipyretic', NULL),
 (8, 'A10BA02', 'http://www.whocc.no/atc', 'metformin', 'Metformin', 'Metformine', 'メトホルミン', 'A10BA02', '6809', '372567009', 'medication', 1, 'Biguanide antidiabetic', NULL),
 (9, 'J01FA10', 'http://www.whocc.no/atc', 'azithromycin', 'Azithromycin', 'Azithromycine', 'アジスロマイシン', 'J01FA10', '18631', '387531004', 'medication', 1, 'Macrolide antibacterial', NULL),
 (10, 'J01AA02', 'http://www.whocc.no/atc', 'doxycycline', 'Doxycycline', 'Doxycycline', 'ドキシサイクリン', 'J01AA02', '3640', '372478003', 'medication', 1, 'Tetracycline antibacterial', NULL),
 (11, '764146007', 'http://snomed.info/sct', 'Penicillin', 'Penicillin', 'Pénicilline', 'ペニシリン', NULL, NULL, '764146007', 'allergy', 1, 'Penicillin antibacterial', NULL),
 (12, '195967001', 'http://snomed.info/sct', 'Asthma', 'Asthma', 'Asthme', '喘息', NULL, NULL, '195967001', 'condition', 1, NULL, NULL),
 (13, '13200003', 'http://snomed.info/sct', 'Peptic ulcer', 'Peptic ulcer', 'Ulcère peptique', '消化性潰瘍', NULL, NULL, '13200003', 'condition', 1, NULL, NULL),
 (14, '709044004', 'http://snomed.info/sct', 'Chronic kidney disease', 'Chronic kidney disease', 'Maladie rénale chronique', '慢性腎臓病', NULL, NULL, '709044004', 'condition', 1, NULL, NULL);

-- ── Codes (own code, cross-codes, aliases) ──
INSERT INTO concept_codes VALUES
 (1, 'http://www.whocc.no/atc', 'J01CA04'), (1, 'http://www.nlm.nih.gov/research/umls/rxnorm', '723'), (1, 'http://snomed.info/sct', '372687004'), (1, 'urn:umls', 'C0002645'),
 (2, 'http://www.whocc.no/atc', 'B01AA03'), (2, 'http://www.nlm.nih.gov/research/umls/rxnorm', '11289'), (2, 'http://snomed.info/sct', '372756006'), (2, 'urn:umls', 'C0043031'),
 (3, 'http://www.whocc.no/atc', 'B01AC06'), (3, 'http://www.whocc.no/atc', 'N02BA01'), (3, 'http://www.nlm.nih.gov/research/umls/rxnorm', '1191'), (3, 'http://snomed.info/sct', '387458008'), (3, 'urn:umls', 'C0004057'),
 (4, 'http://www.whocc.no/atc', 'M01AE01'), (4, 'http://www.nlm.nih.gov/research/umls/rxnorm', '5640'), (4, 'http://snomed.info/sct', '387207008'), (4, 'urn:umls', 'C0020740'),
 (5, 'http://www.whocc.no/atc', 'J01FA09'), (5, 'http://www.nlm.nih.gov/research/umls/rxnorm', '21212'), (5, 'http://snomed.info/sct', '387487009'),
 (6, 'http://www.whocc.no/atc', 'C10AA01'), (6, 'http://www.nlm.nih.gov/research/umls/rxnorm', '36567'), (6, 'http://snomed.info/sct', '387584000'),
 (7, 'http://www.whocc.no/atc', 'N02BE01'), (7, 'http://www.nlm.nih.gov/research/umls/rxnorm', '161'), (7, 'http://snomed.info/sct', '387517004'), (7, 'urn:umls', 'C0000970'),
 (8, 'http://www.whocc.no/atc', 'A10BA02'), (8, 'http://www.nlm.nih.gov/research/umls/rxnorm', '6809'), (8, 'http://snomed.info/sct', '372567009'), (8, 'urn:umls', 'C0025598'),
 (9, 'http://www.whocc.no/atc', 'J01FA10'), (9, 'http://www.nlm.nih.gov/research/umls/rxnorm', '18631'), (9, 'http://snomed.info/sct', '387531004'),
 (10, 'http://www.whocc.no/atc', 'J01AA02'), (10, 'http://www.nlm.nih.gov/research/umls/rxnorm', '3640'), (10, 'http://snomed.info/sct', '372478003'),
 (11, 'http://snomed.info/sct', '764146007'), (11, 'http://snomed.info/sct', '91936005'), (11, 'urn:umls', 'C0030842'), (11, 'http://www.whocc.no/atc', 'J01C'),
 (12, 'http://snomed.info/sct', '195967001'), (12, 'urn:umls', 'C0004096'),
 (13, 'http://snomed.info/sct', '13200003'), (13, 'urn:umls', 'C0030920'),
 (14, 'http://snomed.info/sct', '709044004'), (14, 'urn:umls', 'C1561643');

-- ── Names (displays, synonyms, brands) ──
INSERT INTO concept_names VALUES
 (1, 'en', 'Amoxicillin'), (1, 'fr', 'Amoxicilline'), (1, 'ja', 'アモキシシリン'), (1, 'fr', 'Clamoxyl'),
 (2, 'en', 'Warfarin'), (2, 'fr', 'Warfarine'), (2, 'ja', 'ワルファリン'), (2, 'fr', 'Coumadine'),
 (3, 'en', 'Aspirin'), (3, 'en', 'Acetylsalicylic acid'), (3, 'fr', 'Aspirine'), (3, 'fr', 'Acide acétylsalicylique'), (3, 'fr', 'Kardégic'), (3, 'ja', 'アスピリン'),
 (4, 'en', 'Ibuprofen'), (4, 'fr', 'Ibuprofène'), (4, 'ja', 'イブプロフェン'), (4, 'en', 'Advil'), (4, 'en', 'Nurofen'),
 (5, 'en', 'Clarithromycin'), (5, 'fr', 'Clarithromycine'), (5, 'ja', 'クラリスロマイシン'), (5, 'fr', 'Zeclar'),
 (6, 'en', 'Simvastatin'), (6, 'fr', 'Simvastatine'), (6, 'ja', 'シンバスタチン'), (6, 'en', 'Zocor'),
 (7, 'en', 'Paracetamol'), (7, 'en', 'Acetaminophen'), (7, 'fr', 'Paracétamol'), (7, 'ja', 'アセトアミノフェン'), (7, 'fr', 'Doliprane'), (7, 'fr', 'Dafalgan'),
 (8, 'en', 'Metformin'), (8, 'fr', 'Metformine'), (8, 'ja', 'メトホルミン'), (8, 'fr', 'Glucophage'),
 (9, 'en', 'Azithromycin'), (9, 'fr', 'Azithromycine'), (9, 'ja', 'アジスロマイシン'), (9, 'en', 'Zithromax'),
 (10, 'en', 'Doxycycline'), (10, 'fr', 'Doxycycline'), (10, 'ja', 'ドキシサイクリン'), (10, 'fr', 'Vibramycine'),
 (11, 'en', 'Penicillin'), (11, 'fr', 'Pénicilline'), (11, 'ja', 'ペニシリン'), (11, 'en', 'Allergy to penicillin'), (11, 'fr', 'Allergie à la pénicilline'),
 (12, 'en', 'Asthma'), (12, 'fr', 'Asthme'), (12, 'ja', '喘息'),
 (13, 'en', 'Peptic ulcer'), (13, 'fr', 'Ulcère peptique'), (13, 'fr', 'Ulcère gastroduodénal'), (13, 'ja', '消化性潰瘍'),
 (14, 'en', 'Chronic kidney disease'), (14, 'fr', 'Maladie rénale chronique'), (14, 'fr', 'Insuffisance rénale chronique'), (14, 'ja', '慢性腎臓病');

-- ── ATC hierarchy (WHO ATC: anatomical group → chemical substance) ──
INSERT INTO atc_hierarchy VALUES
 ('A', 1, NULL, 'Alimentary tract and metabolism', 'Voies digestives et métabolisme', NULL),
 ('A10', 2, 'A', 'Drugs used in diabetes', 'Médicaments du diabète', NULL),
 ('A10B', 3, 'A10', 'Blood glucose lowering drugs, excl. insulins', 'Hypoglycémiants, insulines exclues', NULL),
 ('A10BA', 4, 'A10B', 'Biguanides', 'Biguanides', NULL),
 ('A10BA02', 5, 'A10BA', 'metformin', 'metformine', 'メトホルミン'),
 ('B', 1, NULL, 'Blood and blood forming organs', 'Sang et organes hématopoïétiques', NULL),
 ('B01', 2, 'B', 'Antithrombotic agents', 'Antithrombotiques', NULL),
 ('B01A', 3, 'B01', 'Antithrombotic agents', 'Antithrombotiques', NULL),
 ('B01AA', 4, 'B01A', 'Vitamin K antagonists', 'Antivitamines K', NULL),
 ('B01AA03', 5, 'B01AA', 'warfarin', 'warfarine', 'ワルファリン'),
 ('B01AC', 4, 'B01A', 'Platelet aggregation inhibitors excl. heparin', 'Antiagrégants plaquettaires, héparine exclue', NULL),
 ('B01AC06', 5, 'B01AC', 'acetylsalicylic acid', 'acide acétylsalicylique', 'アスピリン'),
 ('C', 1, NULL, 'Cardiovascular system', 'Système cardiovasculaire', NULL),
 ('C10', 2, 'C', 'Lipid modifying agents', 'Hypolipidémiants', NULL),
 ('C10A', 3, 'C10', 'Lipid modifying agents, plain', 'Hypolipidémiants seuls', NULL),
 ('C10AA', 4, 'C10A', 'HMG CoA reductase inhibitors', 'Inhibiteurs de l''HMG-CoA réductase', NULL),
 ('C10AA01', 5, 'C10AA', 'simvastatin', 'simvastatine', 'シンバスタチン'),
 ('J', 1, NULL, 'Antiinfectives for systemic use', 'Anti-infectieux généraux à usage systémique', NULL),
 ('J01', 2, 'J', 'Antibacterials for systemic use', 'Antibactériens à usage systémique', NULL),
 ('J01A', 3, 'J01', 'Tetracyclines', 'Tétracyclines', NULL),
 ('J01AA', 4, 'J01A', 'Tetracyclines', 'Tétracyclines', NULL),
 ('J01AA02', 5, 'J01AA', 'doxycycline', 'doxycycline', 'ドキシサイクリン'),
 ('J01C', 3, 'J01', 'Beta-lactam antibacterials, penicillins', 'Bêta-lactamines, pénicillines', NULL),
 ('J01CA', 4, 'J01C', 'Penicillins with extended spectrum', 'Pénicillines à large spectre', NULL),
 ('J01CA04', 5, 'J01CA', 'amoxicillin', 'amoxicilline', 'アモキシシリン'),
 ('J01F', 3, 'J01', 'Macrolides, lincosamides and streptogramins', 'Macrolides, lincosamides et streptogramines', NULL),
 ('J01FA', 4, 'J01F', 'Macrolides', 'Macrolides', NULL),
 ('J01FA09', 5, 'J01FA', 'clarithromycin', 'clarithromycine', 'クラリスロマイシン'),
 ('J01FA10', 5, 'J01FA', 'azithromycin', 'azithromycine', 'アジスロマイシン'),
 ('M', 1, NULL, 'Musculo-skeletal system', 'Muscle et squelette', NULL),
 ('M01', 2, 'M', 'Antiinflammatory and antirheumatic products', 'Anti-inflammatoires et antirhumatismaux', NULL),
 ('M01A', 3, 'M01', 'Antiinflammatory and antirheumatic products, non-steroids', 'Anti-inflammatoires et antirhumatismaux non stéroïdiens', NULL),
 ('M01AE', 4, 'M01A', 'Propionic acid derivatives', 'Dérivés de l''acide propionique', NULL),
 ('M01AE01', 5, 'M01AE', 'ibuprofen', 'ibuprofène', 'イブプロフェン'),
 ('N', 1, NULL, 'Nervous system', 'Système nerveux', NULL),
 ('N02', 2, 'N', 'Analgesics', 'Analgésiques', NULL),
 ('N02B', 3, 'N02', 'Other analgesics and antipyretics', 'Autres analgésiques et antipyrétiques', NULL),
 ('N02BA', 4, 'N02B', 'Salicylic acid and derivatives', 'Acide salicylique et dérivés', NULL),
 ('N02BA01', 5, 'N02BA', 'acetylsalicylic acid', 'acide acétylsalicylique', 'アスピリン'),
 ('N02BE', 4, 'N02B', 'Anilides', 'Anilides', NULL),
 ('N02BE01', 5, 'N02BE', 'paracetamol', 'paracétamol', 'アセトアミノフェン');

-- ── Drug-drug interactions ──
INSERT INTO interactions_drug VALUES
 ('B01AA03', 'B01AC06', 'Major', 'pharmacodynamic',
  'Aspirin inhibits platelet aggregation and injures the gastric mucosa; with warfarin the risk of serious bleeding rises sharply.',
  'Avoid unless both are specifically indicated; monitor INR and watch for signs of bleeding.', NULL),
 ('B01AA03', 'N02BA01', 'Major', 'pharmacodynamic',
  'Analgesic doses of aspirin add an antiplatelet effect and gastrointestinal injury to anticoagulation: high bleeding risk.',
  'Avoid; use paracetamol for pain or fever.', 'N02BE01'),
 ('B01AA03', 'M01AE01', 'Major', 'pharmacodynamic',
  'NSAIDs such as ibuprofen impair platelet function and can cause gastrointestinal bleeding; with warfarin the bleeding risk is greatly increased.',
  'Avoid; prefer paracetamol. If unavoidable, use the shortest course and monitor INR and bleeding.', 'N02BE01'),
 ('J01FA09', 'C10AA01', 'Major', 'pharmacokinetic',
  'Clarithromycin strongly inhibits CYP3A4 and markedly raises simvastatin levels: risk of myopathy and rhabdomyolysis.',
  'Contraindicated: stop simvastatin during the course, or use an antibiotic that does not inhibit CYP3A4.', 'J01FA10'),
 ('B01AA03', 'J01FA09', 'Moderate', 'pharmacokinetic',
  'Clarithromycin inhibits the metabolism of warfarin and can raise the INR and the bleeding risk.',
  'Monitor INR during and shortly after the course; consider azithromycin.', 'J01FA10'),
 ('B01AC06', 'M01AE01', 'Moderate', 'pharmacodynamic',
  'Ibuprofen can block the irreversible antiplatelet effect of low-dose aspirin, and the combination increases gastrointestinal bleeding risk.',
  'Take aspirin at least 30 minutes before ibuprofen, or use paracetamol.', 'N02BE01'),
 ('N02BA01', 'M01AE01', 'Moderate', 'pharmacodynamic',
  'Two NSAIDs together add gastrointestinal toxicity without added benefit.',
  'Avoid combining; use a single analgesic.', 'N02BE01'),
 ('B01AA03', 'J01CA04', 'Minor', 'pharmacokinetic',
  'Broad-spectrum antibiotics such as amoxicillin may raise the INR, partly by reducing vitamin K produced by gut flora.',
  'Check INR when an antibiotic course starts or stops.', NULL);

-- ── Drug-food interactions ──
INSERT INTO interactions_food VALUES
 ('C10AA01', 'Grapefruit juice', 'Jus de pamplemousse', 'Major', 'pharmacokinetic',
  'Grapefruit juice inhibits intestinal CYP3A4 and can multiply simvastatin exposure (myopathy risk).',
  'Avoid grapefruit juice during treatment.'),
 ('J01FA09', 'Grapefruit juice', 'Jus de pamplemousse', 'Minor', 'pharmacokinetic',
  'Grapefruit juice slightly delays clarithromycin absorption without a clinically relevant effect.',
  'No action needed.'),
 ('B01AA03', 'Vitamin K rich food (leafy green vegetables)', 'Aliments riches en vitamine K (légumes verts à feuilles)', 'Moderate', 'pharmacodynamic',
  'Vitamin K counteracts warfarin; large or changing intakes make the INR unstable.',
  'Keep vitamin K intake steady rather than avoiding it.'),
 ('B01AA03', 'Alcohol', 'Alcool', 'Moderate', 'pharmacokinetic',
  'Binge drinking can raise the INR; chronic heavy use lowers it and adds bleeding risk.',
  'Limit alcohol and avoid binge drinking.'),
 ('A10BA02', 'Alcohol', 'Alcool', 'Moderate', 'pharmacodynamic',
  'Alcohol increases the risk of lactic acidosis and hypoglycaemia with metformin.',
  'Avoid excessive alcohol intake.'),
 ('N02BE01', 'Alcohol', 'Alcool', 'Moderate', 'pharmacokinetic',
  'Chronic alcohol use depletes glutathione and increases the liver toxicity of paracetamol.',
  'Regular drinkers should not exceed reduced daily doses.'),
 ('J01AA02', 'Milk and dairy products', 'Lait et produits laitiers', 'Moderate', 'pharmacokinetic',
  'Calcium binds doxycycline in the gut and reduces its absorption.',
  'Take doxycycline with water, two to three hours apart from dairy products.');

-- ── Drug-disease interactions ──
INSERT INTO drug_disease_interactions VALUES
 ('M01AE01', 'Peptic ulcer disease', '13200003', 'Major',
  'NSAIDs can cause gastrointestinal ulceration, bleeding and perforation; they are contraindicated in active peptic ulcer.',
  'Avoid; use paracetamol for pain.'),
 ('M01AE01', 'Asthma', '195967001', 'Moderate',
  'NSAIDs can trigger bronchospasm in patients with aspirin-exacerbated respiratory disease.',
  'Avoid in patients with a history of NSAID-induced bronchospasm.'),
 ('N02BA01', 'Peptic ulcer disease', '13200003', 'Major',
  'Aspirin damages the gastric mucosa and impairs haemostasis: risk of ulcer bleeding.',
  'Avoid; use paracetamol for pain.'),
 ('N02BA01', 'Asthma', '195967001', 'Moderate',
  'Aspirin can trigger bronchospasm in aspirin-sensitive asthma.',
  'Avoid in aspirin-sensitive asthma.'),
 ('B01AC06', 'Peptic ulcer disease', '13200003', 'Major',
  'Even low-dose aspirin increases the risk of peptic ulcer bleeding.',
  'Use only with gastroprotection and specialist advice.'),
 ('B01AA03', 'Peptic ulcer disease', '13200003', 'Major',
  'Anticoagulation with an active peptic ulcer carries a high risk of major gastrointestinal bleeding.',
  'Avoid in active ulcer; seek specialist advice.'),
 ('A10BA02', 'Chronic kidney disease', '709044004', 'Major',
  'Metformin accumulates when kidney function is reduced, raising the risk of lactic acidosis.',
  'Check eGFR: reduce the dose below 45 mL/min and stop below 30 mL/min.');
