/*
 * Maps a whole medication knowledge resource between the model and a surrogate shaped like its
 * FHIR JSON form. Each primitive is held as a plain value plus an underscore-named Element
 * carrying its id and extensions. toModel joins each pair into a typed value (Uri, Code, Markdown,
 * String or the status enumeration) and turns missing lists into empty lists. fromModel does the
 * reverse and writes null for every empty list. Nested parts such as monograph, ingredient and
 * regulatory go through their own serializers, so this class only passes them along.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeAdministrationGuidelinesSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeCostSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeDrugCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeIngredientSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeKineticsSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeMedicineClassificationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeMonitoringProgramSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeMonographSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgePackagingSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRegulatorySerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRelatedMedicationKnowledgeSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * synonym is held as two parallel lists that line up by position. Every field here has a default,
 * most of them null, so an empty JSON object decodes to a surrogate with nothing set.
 */
@Serializable
internal data class MedicationKnowledgeSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var manufacturer: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var doseForm: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var amount: Quantity? = null,
  var synonym: List<String?>? = null,
  var _synonym: List<Element?>? = null,
  var relatedMedicationKnowledge: List<@Serializable(with = MedicationKnowledgeRelatedMedicationKnowledgeSerializer::class) MedicationKnowledge.RelatedMedicationKnowledge>? = null,
  var associatedMedication: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var productType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var monograph: List<@Serializable(with = MedicationKnowledgeMonographSerializer::class) MedicationKnowledge.Monograph>? = null,
  var ingredient: List<@Serializable(with = MedicationKnowledgeIngredientSerializer::class) MedicationKnowledge.Ingredient>? = null,
  var preparationInstruction: String? = null,
  var _preparationInstruction: Element? = null,
  var intendedRoute: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var cost: List<@Serializable(with = MedicationKnowledgeCostSerializer::class) MedicationKnowledge.Cost>? = null,
  var monitoringProgram: List<@Serializable(with = MedicationKnowledgeMonitoringProgramSerializer::class) MedicationKnowledge.MonitoringProgram>? = null,
  var administrationGuidelines: List<@Serializable(with = MedicationKnowledgeAdministrationGuidelinesSerializer::class) MedicationKnowledge.AdministrationGuidelines>? = null,
  var medicineClassification: List<@Serializable(with = MedicationKnowledgeMedicineClassificationSerializer::class) MedicationKnowledge.MedicineClassification>? = null,
  @Serializable(with = MedicationKnowledgePackagingSerializer::class)
  var packaging: MedicationKnowledge.Packaging? = null,
  var drugCharacteristic: List<@Serializable(with = MedicationKnowledgeDrugCharacteristicSerializer::class) MedicationKnowledge.DrugCharacteristic>? = null,
  var contraindication: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var regulatory: List<@Serializable(with = MedicationKnowledgeRegulatorySerializer::class) MedicationKnowledge.Regulatory>? = null,
  var kinetics: List<@Serializable(with = MedicationKnowledgeKineticsSerializer::class) MedicationKnowledge.Kinetics>? = null,
) {
  // status is built only when its code string is present. An _status Element with no code
  // therefore does not reach the model, and fromCode is only ever called with a non-null string.
  // For synonym, two null lists give an empty list; otherwise the missing side is padded with
  // nulls, the lists are zipped, and pairs that String.of maps to null are dropped. Example:
  // synonym = ["x"] and _synonym = [null, e] yield only one pair, ("x", null), because zip stops
  // at the shorter list. String is written in full because the bare name means kotlin.String here.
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
      code = code,
      status = status?.let { Enumeration.of(MedicationKnowledge.MedicationKnowledgeStatus.fromCode(it), _status) },
      manufacturer = manufacturer,
      doseForm = doseForm,
      amount = amount,
      synonym = if (synonym == null && _synonym == null) emptyList() else (synonym ?: List(_synonym!!.size) { null }).zip(_synonym ?: List(synonym!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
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

  companion object {
    // implicitRules, language and preparationInstruction are split through value and toElement,
    // and status through its enumeration's code; a null status leaves both status fields null. The
    // synonym value list is kept only if some entry has a value, and the Element list only if
    // toElement gives a non-null. Each kept list has one slot per synonym, so toModel can zip
    // them. Example: synonyms "a" and "b" for which toElement gives null produce synonym = ["a",
    // "b"] and _synonym = null.
    fun fromModel(model: MedicationKnowledge): MedicationKnowledgeSurrogate =
      MedicationKnowledgeSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        manufacturer = model.manufacturer,
        doseForm = model.doseForm,
        amount = model.amount,
        synonym = model.synonym.map { it.value }.takeIf { it.any { v -> v != null } },
        _synonym = model.synonym.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        relatedMedicationKnowledge = model.relatedMedicationKnowledge.takeIf { it.isNotEmpty() },
        associatedMedication = model.associatedMedication.takeIf { it.isNotEmpty() },
        productType = model.productType.takeIf { it.isNotEmpty() },
        monograph = model.monograph.takeIf { it.isNotEmpty() },
        ingredient = model.ingredient.takeIf { it.isNotEmpty() },
        preparationInstruction = model.preparationInstruction?.value,
        _preparationInstruction = model.preparationInstruction?.toElement(),
        intendedRoute = model.intendedRoute.takeIf { it.isNotEmpty() },
        cost = model.cost.takeIf { it.isNotEmpty() },
        monitoringProgram = model.monitoringProgram.takeIf { it.isNotEmpty() },
        administrationGuidelines = model.administrationGuidelines.takeIf { it.isNotEmpty() },
        medicineClassification = model.medicineClassification.takeIf { it.isNotEmpty() },
        packaging = model.packaging,
        drugCharacteristic = model.drugCharacteristic.takeIf { it.isNotEmpty() },
        contraindication = model.contraindication.takeIf { it.isNotEmpty() },
        regulatory = model.regulatory.takeIf { it.isNotEmpty() },
        kinetics = model.kinetics.takeIf { it.isNotEmpty() },
      )
  }
}
