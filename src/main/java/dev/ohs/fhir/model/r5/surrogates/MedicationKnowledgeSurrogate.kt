/*
 * Maps a MedicationKnowledge resource to and from a flat serializable shape. Each primitive-valued
 * property is split into a plain value field and a matching underscore field that holds the
 * value's Element part. toModel recombines each pair through the type's of factory, and fromModel
 * splits them again with value and toElement. Lists follow one rule in both directions: empty in
 * the model becomes null here, and null here becomes empty in the model. Nested parts are encoded
 * by the serializer named on each property, not by this class.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeCostSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeDefinitionalSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeIndicationGuidelineSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeMedicineClassificationSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeMonitoringProgramSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeMonographSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgePackagingSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeRegulatorySerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeRelatedMedicationKnowledgeSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeStorageGuidelineSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any of them may be absent from the input. A serializer
 * annotation on a list's element type encodes each entry with that serializer. name and _name are
 * parallel lists indexed alike, one holding the text values and the other the matching Elements,
 * and either may contain null entries.
 */
@Serializable
internal data class MedicationKnowledgeSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var author: Reference? = null,
  var intendedJurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var name: List<String?>? = null,
  var _name: List<Element?>? = null,
  var relatedMedicationKnowledge: List<@Serializable(with = MedicationKnowledgeRelatedMedicationKnowledgeSerializer::class) MedicationKnowledge.RelatedMedicationKnowledge>? = null,
  var associatedMedication: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var productType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var monograph: List<@Serializable(with = MedicationKnowledgeMonographSerializer::class) MedicationKnowledge.Monograph>? = null,
  var preparationInstruction: String? = null,
  var _preparationInstruction: Element? = null,
  var cost: List<@Serializable(with = MedicationKnowledgeCostSerializer::class) MedicationKnowledge.Cost>? = null,
  var monitoringProgram: List<@Serializable(with = MedicationKnowledgeMonitoringProgramSerializer::class) MedicationKnowledge.MonitoringProgram>? = null,
  var indicationGuideline: List<@Serializable(with = MedicationKnowledgeIndicationGuidelineSerializer::class) MedicationKnowledge.IndicationGuideline>? = null,
  var medicineClassification: List<@Serializable(with = MedicationKnowledgeMedicineClassificationSerializer::class) MedicationKnowledge.MedicineClassification>? = null,
  var packaging: List<@Serializable(with = MedicationKnowledgePackagingSerializer::class) MedicationKnowledge.Packaging>? = null,
  var clinicalUseIssue: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var storageGuideline: List<@Serializable(with = MedicationKnowledgeStorageGuidelineSerializer::class) MedicationKnowledge.StorageGuideline>? = null,
  var regulatory: List<@Serializable(with = MedicationKnowledgeRegulatorySerializer::class) MedicationKnowledge.Regulatory>? = null,
  @Serializable(with = MedicationKnowledgeDefinitionalSerializer::class) var definitional: MedicationKnowledge.Definitional? = null,
) {
  // Builds the model by rejoining value/Element pairs and replacing each null list with an empty
  // one. status is converted only when a code string is present, so a lone _status is dropped. For
  // name, a missing parallel list is replaced by a list of nulls the size of the other one; for
  // example, three _name entries and no name give three (null, element) pairs. zip pairs entries
  // by index and stops at the shorter list, and the !! requires String.of to return a value for
  // every pair. The model's String is written with its full package because the bare name means
  // kotlin.String.
  fun toModel(): MedicationKnowledge =
    MedicationKnowledge(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      code = code,
      status = status?.let { Enumeration.of(MedicationKnowledge.MedicationKnowledgeStatus.fromCode(it), _status) },
      author = author,
      intendedJurisdiction = intendedJurisdiction.orEmpty(),
      name = if (name == null && _name == null) { emptyList() } else { (name ?: List(_name!!.size) { null }).zip(_name ?: List(name!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      relatedMedicationKnowledge = relatedMedicationKnowledge.orEmpty(),
      associatedMedication = associatedMedication.orEmpty(),
      productType = productType.orEmpty(),
      monograph = monograph.orEmpty(),
      preparationInstruction = Markdown.of(preparationInstruction, _preparationInstruction),
      cost = cost.orEmpty(),
      monitoringProgram = monitoringProgram.orEmpty(),
      indicationGuideline = indicationGuideline.orEmpty(),
      medicineClassification = medicineClassification.orEmpty(),
      packaging = packaging.orEmpty(),
      clinicalUseIssue = clinicalUseIssue.orEmpty(),
      storageGuideline = storageGuideline.orEmpty(),
      regulatory = regulatory.orEmpty(),
      definitional = definitional,
    )

  companion object {
    // Splits each primitive into its value and its toElement() result, and turns every empty list
    // into null. For name, the value list and the Element list are each set to null when all their
    // entries are null. Since all() is true on an empty list, a model with no names yields null
    // for both lists, which toModel turns back into an empty list. Names that have values but
    // whose Elements are all null keep the name list and set _name to null.
    fun fromModel(model: MedicationKnowledge): MedicationKnowledgeSurrogate =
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
        identifier = model.identifier.ifEmpty { null },
        code = model.code,
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        author = model.author,
        intendedJurisdiction = model.intendedJurisdiction.ifEmpty { null },
        name = model.name.map { it.value }.takeUnless { it.all { v -> v == null } },
        _name = model.name.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        relatedMedicationKnowledge = model.relatedMedicationKnowledge.ifEmpty { null },
        associatedMedication = model.associatedMedication.ifEmpty { null },
        productType = model.productType.ifEmpty { null },
        monograph = model.monograph.ifEmpty { null },
        preparationInstruction = model.preparationInstruction?.value,
        _preparationInstruction = model.preparationInstruction?.toElement(),
        cost = model.cost.ifEmpty { null },
        monitoringProgram = model.monitoringProgram.ifEmpty { null },
        indicationGuideline = model.indicationGuideline.ifEmpty { null },
        medicineClassification = model.medicineClassification.ifEmpty { null },
        packaging = model.packaging.ifEmpty { null },
        clinicalUseIssue = model.clinicalUseIssue.ifEmpty { null },
        storageGuideline = model.storageGuideline.ifEmpty { null },
        regulatory = model.regulatory.ifEmpty { null },
        definitional = model.definitional,
      )
  }
}
