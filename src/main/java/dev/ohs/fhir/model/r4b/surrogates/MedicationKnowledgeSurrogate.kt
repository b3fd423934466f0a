/*
 * Converts between the MedicationKnowledge model and a flat serializable form in which each
 * primitive field is split into a raw value and a sibling underscore-prefixed Element field.
 * Nested objects are serialized through the explicit serializers named in the annotations rather
 * than by default rules. On reading, the decoder fills the surrogate and toModel joins each value
 * with its element through the typed of factories. On writing, fromModel splits each primitive
 * back apart and turns empty lists into null, and toModel turns null lists back into empty ones.
 * The synonym list is the one repeated primitive, so it needs index-aligned value and element
 * lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeCostSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeDrugCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeIngredientSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeKineticsSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeMedicineClassificationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeMonitoringProgramSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeMonographSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgePackagingSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRegulatorySerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRelatedMedicationKnowledgeSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate for MedicationKnowledge resource.
 * Primitive fields are split into a value and an accompanying element.
 */
@Serializable
public data class MedicationKnowledgeSurrogate(
    public var id: String? = null,
    @Serializable(with = MetaSerializer::class)
    public var meta: Meta? = null,
    public var implicitRules: String? = null,
    public var _implicitRules: Element? = null,
    public var language: String? = null,
    public var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class)
    public var text: Narrative? = null,
    public var contained: List<Resource>? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var code: CodeableConcept? = null,
    public var status: String? = null,
    public var _status: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var manufacturer: Reference? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var doseForm: CodeableConcept? = null,
    @Serializable(with = QuantitySerializer::class)
    public var amount: Quantity? = null,
    public var synonym: List<String?>? = null,
    public var _synonym: List<Element?>? = null,
    public var relatedMedicationKnowledge: List<@Serializable(with = MedicationKnowledgeRelatedMedicationKnowledgeSerializer::class) MedicationKnowledge.RelatedMedicationKnowledge>? = null,
    public var associatedMedication: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    public var productType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    public var monograph: List<@Serializable(with = MedicationKnowledgeMonographSerializer::class) MedicationKnowledge.Monograph>? = null,
    public var ingredient: List<@Serializable(with = MedicationKnowledgeIngredientSerializer::class) MedicationKnowledge.Ingredient>? = null,
    public var preparationInstruction: String? = null,
    public var _preparationInstruction: Element? = null,
    public var intendedRoute: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    public var cost: List<@Serializable(with = MedicationKnowledgeCostSerializer::class) MedicationKnowledge.Cost>? = null,
    public var monitoringProgram: List<@Serializable(with = MedicationKnowledgeMonitoringProgramSerializer::class) MedicationKnowledge.MonitoringProgram>? = null,
    public var administrationGuidelines: List<@Serializable(with = MedicationKnowledgeAdministrationGuidelinesSerializer::class) MedicationKnowledge.AdministrationGuidelines>? = null,
    public var medicineClassification: List<@Serializable(with = MedicationKnowledgeMedicineClassificationSerializer::class) MedicationKnowledge.MedicineClassification>? = null,
    @Serializable(with = MedicationKnowledgePackagingSerializer::class)
    public var packaging: MedicationKnowledge.Packaging? = null,
    public var drugCharacteristic: List<@Serializable(with = MedicationKnowledgeDrugCharacteristicSerializer::class) MedicationKnowledge.DrugCharacteristic>? = null,
    public var contraindication: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    public var regulatory: List<@Serializable(with = MedicationKnowledgeRegulatorySerializer::class) MedicationKnowledge.Regulatory>? = null,
    public var kinetics: List<@Serializable(with = MedicationKnowledgeKineticsSerializer::class) MedicationKnowledge.Kinetics>? = null,
) {
    // Builds the model by passing object fields straight through, calling orEmpty on every list so
    // that an absent list becomes an empty one, and combining each value/element pair with the
    // matching of factory (Uri, Code, Markdown, String). The status code text is looked up through
    // MedicationKnowledgeStatusCodes.fromCode and wrapped together with _status. That wrapper is
    // built only when status is non-null, so an _status without a status value does not reach the
    // model. The synonym branch runs when either list is present and returns an empty list when
    // both are null.
    public fun toModel(): MedicationKnowledge = MedicationKnowledge(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained.orEmpty(),
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        code = code,
        status = status?.let { Enumeration.of(MedicationKnowledge.MedicationKnowledgeStatusCodes.fromCode(it), _status) },
        manufacturer = manufacturer,
        doseForm = doseForm,
        amount = amount,
        synonym = if (synonym != null || this._synonym != null) {
            // When only the element list arrived, a list of nulls of the same length stands in for
            // the values so the zip below keeps every position; for example, _synonym of size 3
            // with no synonym gives values [null, null, null].
            val values = synonym ?: List(_synonym!!.size) { null }
            // This is the mirror case: when only values arrived, each one is paired with a null
            // element. The !! cannot fail here, because the enclosing if guarantees that at least
            // one of the two lists is non-null.
            val elements = _synonym ?: List(synonym!!.size) { null }
            // Pairs entries by index; if both lists are present with different lengths, zip stops
            // at the shorter one and drops the extra entries. The !! makes conversion throw a
            // NullPointerException whenever String.of returns null for a pair, so every entry in
            // the resulting list is non-null.
            values.zip(elements).map { (v, e) -> dev.ohs.fhir.model.r4b.String.of(v, e)!! }
        } else {
            // Neither synonym list was present, so the model gets an empty list, which matches how
            // the other absent lists are treated by orEmpty.
            emptyList()
        },
        relatedMedicationKnowledge = relatedMedicationKnowledge.orEmpty(),
        associatedMedication = associatedMedication.orEmpty(),
        productType = productType.orEmpty(),
        monograph = monograph.orEmpty(),
        ingredient = ingredient.orEmpty(),
        preparationInstruction = Markdown.of(preparationInstruction, _preparationInstruction),
        intendedRoute = intendedRoute.orEmpty(),
        cost = cost.orEmpty(),
        monitoringProgram = monitoringProgram.orEmpty(),
        administrationGuidelines = administrationGuidelines.orEmpty(),
        medicineClassification = medicineClassification.orEmpty(),
        packaging = packaging,
        drugCharacteristic = drugCharacteristic.orEmpty(),
        contraindication = contraindication.orEmpty(),
        regulatory = regulatory.orEmpty(),
        kinetics = kinetics.orEmpty(),
    )

    // Holds the reverse conversion, so a surrogate can be built from a model without first having
    // an instance.
    public companion object {
        // Splits each primitive into value and toElement output, and uses ifEmpty { null } so that
        // empty model lists become absent fields, which toModel turns back into empty lists. For
        // synonyms, the value list is dropped when every value is null, and the element list is
        // dropped when every toElement result is null. Otherwise, null elements are replaced with
        // a bare Element() so the two lists keep the same length and order. For example, two
        // synonyms where only the second has an element give _synonym [Element(), that element].
        public fun fromModel(model: MedicationKnowledge): MedicationKnowledgeSurrogate =
            MedicationKnowledgeSurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value,
                _implicitRules = model.implicitRules?.toElement(),
                language = model.language?.value,
                _language = model.language?.toElement(),
                text = model.text,
                contained = model.contained.ifEmpty { null },
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                code = model.code,
                status = model.status?.value?.code,
                _status = model.status?.toElement(),
                manufacturer = model.manufacturer,
                doseForm = model.doseForm,
                amount = model.amount,
                synonym = model.synonym.map { it.value }.takeIf { s -> s.any { it != null } },
                _synonym = model.synonym.map { it.toElement() }
                    .takeIf { e -> e.any { it != null } }
                    ?.map { it ?: Element() },
                relatedMedicationKnowledge = model.relatedMedicationKnowledge.ifEmpty { null },
                associatedMedication = model.associatedMedication.ifEmpty { null },
                productType = model.productType.ifEmpty { null },
                monograph = model.monograph.ifEmpty { null },
                ingredient = model.ingredient.ifEmpty { null },
                preparationInstruction = model.preparationInstruction?.value,
                _preparationInstruction = model.preparationInstruction?.toElement(),
                intendedRoute = model.intendedRoute.ifEmpty { null },
                cost = model.cost.ifEmpty { null },
                monitoringProgram = model.monitoringProgram.ifEmpty { null },
                administrationGuidelines = model.administrationGuidelines.ifEmpty { null },
                medicineClassification = model.medicineClassification.ifEmpty { null },
                packaging = model.packaging,
                drugCharacteristic = model.drugCharacteristic.ifEmpty { null },
                contraindication = model.contraindication.ifEmpty { null },
                regulatory = model.regulatory.ifEmpty { null },
                kinetics = model.kinetics.ifEmpty { null },
            )
    }
}
