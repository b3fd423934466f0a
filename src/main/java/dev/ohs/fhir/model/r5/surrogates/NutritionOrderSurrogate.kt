/*
 * Translates a NutritionOrder resource between the domain model and a serializable surrogate
 * shaped like FHIR JSON. Single primitives, including the coded status, intent and priority,
 * become a value field and an underscore-prefixed Element. The three repeating primitives become
 * parallel value and Element lists matched by index. Oral diet, supplements, enteral formula and
 * the other nested types stay model types and use the serializers named on their properties. Lists
 * empty in the model are null in the surrogate, and toModel turns null lists back into empty ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderOralDietSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderSupplementSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * subject is the only property without a default, so decoding fails when it is missing. status,
 * intent and dateTime default to null but are required again by toModel. instantiatesCanonical,
 * instantiatesUri and instantiates each have a parallel _ list that may be missing or a different
 * length.
 */
@Serializable
internal data class NutritionOrderSurrogate(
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
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var instantiates: List<String?>? = null,
  var _instantiates: List<Element?>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class) var groupIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var dateTime: String? = null,
  var _dateTime: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var orderer: Reference? = null,
  var performer: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var allergyIntolerance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var foodPreferenceModifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var excludeFoodModifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var outsideFoodAllowed: Boolean? = null,
  var _outsideFoodAllowed: Element? = null,
  @Serializable(with = NutritionOrderOralDietSerializer::class) var oralDiet: NutritionOrder.OralDiet? = null,
  var supplement: List<@Serializable(with = NutritionOrderSupplementSerializer::class) NutritionOrder.Supplement>? = null,
  @Serializable(with = NutritionOrderEnteralFormulaSerializer::class) var enteralFormula: NutritionOrder.EnteralFormula? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // A null status or intent fails at its !! before fromCode. priority is optional: _priority is
  // used only when priority text exists, so an Element with no code is dropped. dateTime is parsed
  // by FhirDateTime.fromString, and a null DateTime.of result throws. Each repeating primitive
  // pads its missing list with nulls and zips. For example, instantiates ["x"] with _instantiates
  // absent gives one Uri. The longer tail is dropped, and a null from of throws at the !!.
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
      instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) { emptyList() } else { (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) { emptyList() } else { (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).map { (value, element) -> Uri.of(value, element)!! } },
      instantiates = if (instantiates == null && _instantiates == null) { emptyList() } else { (instantiates ?: List(_instantiates!!.size) { null }).zip(_instantiates ?: List(instantiates!!.size) { null }).map { (value, element) -> Uri.of(value, element)!! } },
      basedOn = basedOn.orEmpty(),
      groupIdentifier = groupIdentifier,
      status = Enumeration.of(NutritionOrder.NutritionOrderStatus.fromCode(status!!), _status),
      intent = Enumeration.of(NutritionOrder.NutritiionOrderIntent.fromCode(intent!!), _intent),
      priority = priority?.let { Enumeration.of(NutritionOrder.NutritionOrderPriority.fromCode(it), _priority) },
      subject = subject,
      encounter = encounter,
      supportingInformation = supportingInformation.orEmpty(),
      dateTime = DateTime.of(FhirDateTime.fromString(dateTime), _dateTime)!!,
      orderer = orderer,
      performer = performer.orEmpty(),
      allergyIntolerance = allergyIntolerance.orEmpty(),
      foodPreferenceModifier = foodPreferenceModifier.orEmpty(),
      excludeFoodModifier = excludeFoodModifier.orEmpty(),
      outsideFoodAllowed = dev.ohs.fhir.model.r5.Boolean.of(outsideFoodAllowed, _outsideFoodAllowed),
      oralDiet = oralDiet,
      supplement = supplement.orEmpty(),
      enteralFormula = enteralFormula,
      note = note.orEmpty(),
    )

  // Holds only fromModel, so a surrogate can be built from a model without first having a
  // surrogate.
  companion object {
    // status, intent, subject and dateTime are read without null checks because the model holds
    // them as non-null, though their inner values may be null. priority, being optional, is read
    // through safe calls. For each repeating primitive, values and Elements keep the same index. A
    // list whose entries are all null, such as Elements when no instantiates entry has one, is
    // stored as null. Other empty lists become null, and nested objects are assigned as they are.
    fun fromModel(model: NutritionOrder): NutritionOrderSurrogate =
      NutritionOrderSurrogate(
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
        instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeUnless { it.all { v -> v == null } },
        _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        instantiatesUri = model.instantiatesUri.map { it.value }.takeUnless { it.all { v -> v == null } },
        _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        instantiates = model.instantiates.map { it.value }.takeUnless { it.all { v -> v == null } },
        _instantiates = model.instantiates.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        basedOn = model.basedOn.ifEmpty { null },
        groupIdentifier = model.groupIdentifier,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        subject = model.subject,
        encounter = model.encounter,
        supportingInformation = model.supportingInformation.ifEmpty { null },
        dateTime = model.dateTime.value?.toString(),
        _dateTime = model.dateTime.toElement(),
        orderer = model.orderer,
        performer = model.performer.ifEmpty { null },
        allergyIntolerance = model.allergyIntolerance.ifEmpty { null },
        foodPreferenceModifier = model.foodPreferenceModifier.ifEmpty { null },
        excludeFoodModifier = model.excludeFoodModifier.ifEmpty { null },
        outsideFoodAllowed = model.outsideFoodAllowed?.value,
        _outsideFoodAllowed = model.outsideFoodAllowed?.toElement(),
        oralDiet = model.oralDiet,
        supplement = model.supplement.ifEmpty { null },
        enteralFormula = model.enteralFormula,
        note = model.note.ifEmpty { null },
      )
  }
}
