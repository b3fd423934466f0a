/*
 * Translates a NutritionIntake resource between the domain model and a serializable surrogate laid
 * out like FHIR JSON. Single primitives become a value field plus an underscore-prefixed Element.
 * The two repeating primitives become parallel value and Element lists matched by index. Nested
 * components, references and codeable concepts stay model types and are encoded by the serializers
 * named on each property. Lists are null in the surrogate where the model has them empty, so the
 * two forms map absent and empty to the same thing.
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
import dev.ohs.fhir.model.r5.NutritionIntake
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
import dev.ohs.fhir.model.r5.serializers.NutritionIntakeConsumedItemSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionIntakeIngredientLabelSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionIntakeOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionIntakePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionIntakeReportedSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * subject has no default, so input lacking it cannot be decoded. status defaults to null here, but
 * toModel rejects a null status. Each of instantiatesCanonical and instantiatesUri has a parallel
 * _ list that may be absent or of a different length, and toModel reconciles the two.
 */
@Serializable
internal data class NutritionIntakeSurrogate(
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
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = NutritionIntakeOccurrenceSerializer::class) var occurrence: NutritionIntake.Occurrence? = null,
  var recorded: String? = null,
  var _recorded: Element? = null,
  @Serializable(with = NutritionIntakeReportedSerializer::class) var reported: NutritionIntake.Reported? = null,
  var consumedItem: List<@Serializable(with = NutritionIntakeConsumedItemSerializer::class) NutritionIntake.ConsumedItem>? = null,
  var ingredientLabel: List<@Serializable(with = NutritionIntakeIngredientLabelSerializer::class) NutritionIntake.IngredientLabel>? = null,
  var performer: List<@Serializable(with = NutritionIntakePerformerSerializer::class) NutritionIntake.Performer>? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  var derivedFrom: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // status fails at the !! when null, before fromCode maps the text. recorded text is parsed by
  // FhirDateTime.fromString and wrapped with its Element. Both repeating primitives follow one
  // rule. If both lists are null, the result is empty. Otherwise the missing list is padded with
  // nulls to the other's size and the two are zipped. For example, instantiatesUri ["u1","u2"]
  // with _instantiatesUri [null, e] gives Uri(u1) and Uri(u2 with e). Unequal lengths drop the
  // longer tail, and a pair that builds null throws at the !!.
  fun toModel(): NutritionIntake =
    NutritionIntake(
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
      basedOn = basedOn.orEmpty(),
      partOf = partOf.orEmpty(),
      status = Enumeration.of(NutritionIntake.NutritionIntakeStatus.fromCode(status!!), _status),
      statusReason = statusReason.orEmpty(),
      code = code,
      subject = subject,
      encounter = encounter,
      occurrence = occurrence,
      recorded = DateTime.of(FhirDateTime.fromString(recorded), _recorded),
      reported = reported,
      consumedItem = consumedItem.orEmpty(),
      ingredientLabel = ingredientLabel.orEmpty(),
      performer = performer.orEmpty(),
      location = location,
      derivedFrom = derivedFrom.orEmpty(),
      reason = reason.orEmpty(),
      note = note.orEmpty(),
    )

  // Holds fromModel, which runs the reverse of toModel and needs no surrogate instance.
  companion object {
    // status and subject are copied without null checks because the model holds them as non-null,
    // though status's inner value may still be null. For each repeating primitive, values and
    // Elements are mapped at the same index. A list whose entries are all null becomes null, so
    // entries with no Elements write only the value list. All other lists turn empty into null,
    // and nested objects are assigned unchanged.
    fun fromModel(model: NutritionIntake): NutritionIntakeSurrogate =
      NutritionIntakeSurrogate(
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
        basedOn = model.basedOn.ifEmpty { null },
        partOf = model.partOf.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason.ifEmpty { null },
        code = model.code,
        subject = model.subject,
        encounter = model.encounter,
        occurrence = model.occurrence,
        recorded = model.recorded?.value?.toString(),
        _recorded = model.recorded?.toElement(),
        reported = model.reported,
        consumedItem = model.consumedItem.ifEmpty { null },
        ingredientLabel = model.ingredientLabel.ifEmpty { null },
        performer = model.performer.ifEmpty { null },
        location = model.location,
        derivedFrom = model.derivedFrom.ifEmpty { null },
        reason = model.reason.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
  }
}
