/*
 * Converts a whole FHIR R4 NutritionOrder resource between the domain model and the flat form that
 * kotlinx.serialization encodes. fromModel flattens the model before encoding, and toModel
 * rebuilds it after decoding; toModel is also where the required values are enforced. Primitive
 * fields travel as a value plus an underscore Element twin, and the three instantiates fields
 * travel as parallel lists matched by index. The nested oral diet, supplement and enteral formula
 * parts go through their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderEnteralFormulaSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderOralDietSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderSupplementSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient is the only property without a default, so decoding fails when it is missing. status,
 * intent and dateTime are nullable here, so decoding accepts them when absent, but toModel asserts
 * that all three are present. The instantiates value lists and their twins must line up by index.
 */
@Serializable
internal data class NutritionOrderSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var instantiates: List<String?>? = null,
  var _instantiates: List<Element?>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var patient: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  var dateTime: String? = null,
  var _dateTime: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var orderer: Reference? = null,
  var allergyIntolerance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var foodPreferenceModifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var excludeFoodModifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = NutritionOrderOralDietSerializer::class)
  var oralDiet: NutritionOrder.OralDiet? = null,
  var supplement: List<@Serializable(with = NutritionOrderSupplementSerializer::class) NutritionOrder.Supplement>? = null,
  @Serializable(with = NutritionOrderEnteralFormulaSerializer::class)
  var enteralFormula: NutritionOrder.EnteralFormula? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Single primitives are paired with their twins through Uri.of, Code.of, Enumeration.of and
  // DateTime.of. status!! and intent!! throw NullPointerException when the code is absent, before
  // fromCode runs, and the DateTime.of result is also asserted with !!. For each instantiates
  // list, a missing side is padded with nulls to the other's length, zip matches by index, and
  // mapNotNull drops pairs whose factory gives null. For example, instantiatesUri ["u1","u2"] with
  // a null twin becomes Uri.of("u1", null) and Uri.of("u2", null). Absent complex lists become
  // empty.
  fun toModel(): NutritionOrder =
    NutritionOrder(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) emptyList() else (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) emptyList() else (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
      instantiates = if (instantiates == null && _instantiates == null) emptyList() else (instantiates ?: List(_instantiates!!.size) { null }).zip(_instantiates ?: List(instantiates!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
      status = Enumeration.of(NutritionOrder.NutritionOrderStatus.fromCode(status!!), _status),
      intent = Enumeration.of(NutritionOrder.NutritiionOrderIntent.fromCode(intent!!), _intent),
      patient = patient,
      encounter = encounter,
      dateTime = DateTime.of(FhirDateTime.fromString(dateTime), _dateTime)!!,
      orderer = orderer,
      allergyIntolerance = allergyIntolerance.orEmpty(),
      foodPreferenceModifier = foodPreferenceModifier.orEmpty(),
      excludeFoodModifier = excludeFoodModifier.orEmpty(),
      oralDiet = oralDiet,
      supplement = supplement.orEmpty(),
      enteralFormula = enteralFormula,
      note = note.orEmpty(),
    )

  companion object {
    // status and intent are stored as code text taken from value?.code, plus toElement(); this is
    // the inverse of fromCode in toModel. dateTime is written with toString so that
    // FhirDateTime.fromString can read it back. Each instantiates value list is kept only if some
    // value is non-null, and its twin only if some element is non-null. A list whose entries carry
    // no Element data is therefore encoded without a twin. Empty complex lists become null, and
    // toModel restores them as empty.
    fun fromModel(model: NutritionOrder): NutritionOrderSurrogate =
      NutritionOrderSurrogate(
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
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        instantiatesUri = model.instantiatesUri.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        instantiates = model.instantiates.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiates = model.instantiates.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        patient = model.patient,
        encounter = model.encounter,
        dateTime = model.dateTime.value?.toString(),
        _dateTime = model.dateTime.toElement(),
        orderer = model.orderer,
        allergyIntolerance = model.allergyIntolerance.takeIf { it.isNotEmpty() },
        foodPreferenceModifier = model.foodPreferenceModifier.takeIf { it.isNotEmpty() },
        excludeFoodModifier = model.excludeFoodModifier.takeIf { it.isNotEmpty() },
        oralDiet = model.oralDiet,
        supplement = model.supplement.takeIf { it.isNotEmpty() },
        enteralFormula = model.enteralFormula,
        note = model.note.takeIf { it.isNotEmpty() },
      )
  }
}
