/*
 * Converts a CarePlan model to and from a flat shape that kotlinx.serialization can encode and
 * decode. Each primitive of the model is held here as two fields: a raw value, such as status, and
 * an Element under the same name with a leading underscore. This matches FHIR JSON, which keeps a
 * primitive's value apart from its id and extensions. toModel rebuilds the CarePlan from a decoded
 * surrogate, and fromModel builds a surrogate ready to encode. Lists may be null here but never in
 * the model, so each direction swaps null and an empty list.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CarePlan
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
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CarePlanActivitySerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CarePlanSurrogate(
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
  var replaces: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var title: String? = null,
  var _title: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var custodian: Reference? = null,
  var contributor: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var careTeam: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var addresses: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var supportingInfo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var goal: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var activity: List<@Serializable(with = CarePlanActivitySerializer::class) CarePlan.Activity>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Wraps each raw value with its underscore element through that type's of factory. title and
  // description name dev.ohs.fhir.model.r5.String in full because a bare String here means
  // kotlin.String. status and intent are required: a missing code makes !! throw a
  // NullPointerException before fromCode runs. For instantiatesCanonical and instantiatesUri, a
  // missing side is padded with nulls to the other side's size and zipped by index. Values
  // ["a","b"] with no elements give the pairs (a, null) and (b, null). Sizes 3 and 2 give only 2
  // pairs, and any pair for which of returns null makes !! throw.
  fun toModel(): CarePlan =
    CarePlan(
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
      replaces = replaces.orEmpty(),
      partOf = partOf.orEmpty(),
      status = Enumeration.of(CarePlan.CarePlanStatus.fromCode(status!!), _status),
      intent = Enumeration.of(CarePlan.CarePlanIntent.fromCode(intent!!), _intent),
      category = category.orEmpty(),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      subject = subject,
      encounter = encounter,
      period = period,
      created = DateTime.of(FhirDateTime.fromString(created), _created),
      custodian = custodian,
      contributor = contributor.orEmpty(),
      careTeam = careTeam.orEmpty(),
      addresses = addresses.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      goal = goal.orEmpty(),
      activity = activity.orEmpty(),
      note = note.orEmpty(),
    )

  // Holds fromModel so it can be called on the class without an existing surrogate.
  companion object {
    // Splits each optional model primitive into a value and an element with ?., so an absent field
    // leaves both null. ifEmpty turns empty model lists into null, and toModel's orEmpty turns
    // them back into empty lists. For the repeating primitives, takeUnless drops the value list or
    // the element list to null when every entry is null, which includes an empty list. A mix such
    // as values ["x", null] with elements [null, e] keeps both lists whole, so their positions
    // still match. status and intent emit their code, or null when the enumeration holds no value.
    // created becomes text through toString, the form that toModel hands back to
    // FhirDateTime.fromString.
    fun fromModel(model: CarePlan): CarePlanSurrogate =
      CarePlanSurrogate(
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
        replaces = model.replaces.ifEmpty { null },
        partOf = model.partOf.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        category = model.category.ifEmpty { null },
        title = model.title?.value,
        _title = model.title?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        subject = model.subject,
        encounter = model.encounter,
        period = model.period,
        created = model.created?.value?.toString(),
        _created = model.created?.toElement(),
        custodian = model.custodian,
        contributor = model.contributor.ifEmpty { null },
        careTeam = model.careTeam.ifEmpty { null },
        addresses = model.addresses.ifEmpty { null },
        supportingInfo = model.supportingInfo.ifEmpty { null },
        goal = model.goal.ifEmpty { null },
        activity = model.activity.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
  }
}
