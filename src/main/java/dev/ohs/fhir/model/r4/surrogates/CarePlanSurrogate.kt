/*
 * Converts a CarePlan to and from a flat serializable shape in which each primitive field is split
 * into a value field and an Element field whose name is the same with a leading underscore, as in
 * FHIR R4 JSON. kotlinx.serialization handles the surrogate, and nested types use the serializers
 * named on each field. fromModel builds a surrogate from a model before encoding, and toModel
 * rebuilds the model after decoding. Empty model lists become null, and null lists come back as
 * empty lists, so an empty list and an absent one both end up as an empty list.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CarePlan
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
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CarePlanActivitySerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field except subject defaults to null, so decoding fails if input has no subject, while
 * any other property may be missing. Each pair such as title and _title holds one model primitive.
 * The value holds the raw string, and the element holds whatever Element the model's toElement
 * produced. For repeated primitives, the two lists are matched by index.
 */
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
  @Serializable(with = ReferenceSerializer::class) var author: Reference? = null,
  var contributor: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var careTeam: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var addresses: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var supportingInfo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var goal: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var activity: List<@Serializable(with = CarePlanActivitySerializer::class) CarePlan.Activity>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // status and intent are read with !!, so this throws when either was absent in the decoded
  // input, even though their declarations allow null. When both lists of a repeated primitive are
  // present, zip stops at the shorter one, so extra entries on the longer side are dropped. For
  // example, two instantiatesUri values with no _instantiatesUri give two Uri.of(value, null)
  // calls. Each paired result goes through !!, so a pair that Uri.of or Canonical.of turns into
  // null throws here. The created string goes through FhirDateTime.fromString before it is wrapped
  // with its element.
  fun toModel(): CarePlan =
    CarePlan(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      // Values and their elements are paired up; a missing side is padded with nulls.
      instantiatesCanonical =
        if (instantiatesCanonical == null && _instantiatesCanonical == null) emptyList()
        else
          (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null })
            .zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }) { value, element ->
              Canonical.of(value, element)!!
            },
      instantiatesUri =
        if (instantiatesUri == null && _instantiatesUri == null) emptyList()
        else
          (instantiatesUri ?: List(_instantiatesUri!!.size) { null })
            .zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }) { value, element ->
              Uri.of(value, element)!!
            },
      basedOn = basedOn ?: emptyList(),
      replaces = replaces ?: emptyList(),
      partOf = partOf ?: emptyList(),
      status =
        Enumeration.of(CarePlan.RequestStatus.fromCode(status!!), _status),
      intent =
        Enumeration.of(
          CarePlan.CarePlanIntent.fromCode(intent!!),
          _intent,
        ),
      category = category ?: emptyList(),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      subject = subject,
      encounter = encounter,
      period = period,
      created =
        DateTime.of(FhirDateTime.fromString(created), _created),
      author = author,
      contributor = contributor ?: emptyList(),
      careTeam = careTeam ?: emptyList(),
      addresses = addresses ?: emptyList(),
      supportingInfo = supportingInfo ?: emptyList(),
      goal = goal ?: emptyList(),
      activity = activity ?: emptyList(),
      note = note ?: emptyList(),
    )

  // Kept in the companion so callers can build a surrogate from a model without an instance, for
  // example from a custom serializer.
  internal companion object {
    // A value list becomes null when every entry's value is null, and this includes an empty model
    // list, since all on an empty list is true. The element list is kept if any entry yields an
    // element, and the null gaps are filled with an empty Element() so indexes still line up with
    // the values. For example, if the first of two canonicals has no element and the second does,
    // the result is [Element(), second]. status and intent are read without safe calls, so the
    // model always carries them, though their code may still be null. created is written back with
    // toString on its value.
    fun fromModel(model: CarePlan): CarePlanSurrogate =
      CarePlanSurrogate(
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
        instantiatesCanonical =
          model.instantiatesCanonical
            .map { it.value }
            .takeUnless { list -> list.all { it == null } },
        _instantiatesCanonical =
          model.instantiatesCanonical
            .map { it.toElement() }
            .takeUnless { list -> list.all { it == null } }
            ?.map { it ?: Element() },
        instantiatesUri =
          model.instantiatesUri
            .map { it.value }
            .takeUnless { list -> list.all { it == null } },
        _instantiatesUri =
          model.instantiatesUri
            .map { it.toElement() }
            .takeUnless { list -> list.all { it == null } }
            ?.map { it ?: Element() },
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        replaces = model.replaces.takeIf { it.isNotEmpty() },
        partOf = model.partOf.takeIf { it.isNotEmpty() },
        status = (model.status.value)?.code,
        _status = model.status.toElement(),
        intent = (model.intent.value)?.code,
        _intent = model.intent.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
        title = model.title?.value,
        _title = model.title?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        subject = model.subject,
        encounter = model.encounter,
        period = model.period,
        created = model.created?.value?.toString(),
        _created = model.created?.toElement(),
        author = model.author,
        contributor = model.contributor.takeIf { it.isNotEmpty() },
        careTeam = model.careTeam.takeIf { it.isNotEmpty() },
        addresses = model.addresses.takeIf { it.isNotEmpty() },
        supportingInfo = model.supportingInfo.takeIf { it.isNotEmpty() },
        goal = model.goal.takeIf { it.isNotEmpty() },
        activity = model.activity.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
      )
  }
}
