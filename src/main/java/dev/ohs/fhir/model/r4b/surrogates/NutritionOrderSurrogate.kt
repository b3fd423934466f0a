/*
 * Converts a NutritionOrder resource between the model and a flat @Serializable form. Single
 * primitives are split into a value field and an underscore Element field. Each of the three
 * instantiates lists is split into two parallel lists, one of raw strings and one of Elements,
 * which toModel zips back together by position. toModel also enforces the required fields status,
 * intent, patient and dateTime, failing with NullPointerException when one is missing.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Parallel list pairs such as instantiatesCanonical and _instantiatesCanonical are indexed alike:
 * entry i of the value list and entry i of the element list describe one primitive, and null
 * stands for the part it lacks.
 */
@Serializable
data class NutritionOrderSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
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
  var patient: Reference? = null,
  var encounter: Reference? = null,
  var dateTime: String? = null,
  var _dateTime: Element? = null,
  var orderer: Reference? = null,
  var allergyIntolerance: List<Reference>? = null,
  var foodPreferenceModifier: List<CodeableConcept>? = null,
  var excludeFoodModifier: List<CodeableConcept>? = null,
  var oralDiet: NutritionOrder.OralDiet? = null,
  var supplement: List<NutritionOrder.Supplement>? = null,
  var enteralFormula: NutritionOrder.EnteralFormula? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * Each instantiates list is rebuilt by padding a missing side with nulls to the other side's
   * size, then zipping by position. For example, instantiatesUri = ["a", null] with
   * _instantiatesUri = null gives the pairs ("a", null) and (null, null), and mapNotNull drops any
   * pair for which Uri.of returns null. If both sides are null the result is an empty list, and if
   * both are present zip stops at the shorter one. status and intent must be non-null before
   * fromCode runs, patient must be non-null, and the !! after DateTime.of throws when it returns
   * null.
   */
  fun toModel(): NutritionOrder = NutritionOrder(
    id = this@NutritionOrderSurrogate.id,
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
    patient = patient!!,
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
    // Each parallel list is kept only if some entry is non-null, so the value list and the element
    // list can become null independently. If every toElement result is null, _instantiatesUri
    // becomes null while instantiatesUri keeps its entries, and toModel pads it back. An empty
    // model list yields null on both sides. status, intent and dateTime are read without ?.
    // because the model holds them directly, and dateTime is written as the string form of its
    // value.
    fun fromModel(model: NutritionOrder): NutritionOrderSurrogate = NutritionOrderSurrogate(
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
      instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      instantiatesUri = model.instantiatesUri.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      instantiates = model.instantiates.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiates = model.instantiates.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      intent = model.intent.value?.code,
      _intent = model.intent.toElement(),
      patient = model.patient,
      encounter = model.encounter,
      dateTime = model.dateTime.value?.toString(),
      _dateTime = model.dateTime.toElement(),
      orderer = model.orderer,
      allergyIntolerance = model.allergyIntolerance.ifEmpty { null },
      foodPreferenceModifier = model.foodPreferenceModifier.ifEmpty { null },
      excludeFoodModifier = model.excludeFoodModifier.ifEmpty { null },
      oralDiet = model.oralDiet,
      supplement = model.supplement.ifEmpty { null },
      enteralFormula = model.enteralFormula,
      note = model.note.ifEmpty { null },
    )
  }
}
