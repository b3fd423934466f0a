/*
 * Converts the R5 DeviceUsage resource between its model and a flat serializable surrogate laid
 * out like FHIR JSON. After decoding, toModel rebuilds typed primitives from each value/Element
 * pair and replaces absent lists with empty ones. Before encoding, fromModel splits the primitives
 * again and turns empty lists into null. Three members are mandatory, and the checks for them
 * happen at two different stages.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.DeviceUsage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceUsageAdherenceSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceUsageTimingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient and device have no default, so kotlinx.serialization rejects JSON lacking either key
 * with a missing-field error while decoding. status has a null default and decodes fine when
 * absent; its presence is only checked later, in toModel. Every other property is optional and
 * defaults to null.
 */
@Serializable
internal data class DeviceUsageSurrogate(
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
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  var derivedFrom: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var context: Reference? = null,
  @Serializable(with = DeviceUsageTimingSerializer::class) var timing: DeviceUsage.Timing? = null,
  var dateAsserted: String? = null,
  var _dateAsserted: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var usageStatus: CodeableConcept? = null,
  var usageReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = DeviceUsageAdherenceSerializer::class) var adherence: DeviceUsage.Adherence? = null,
  @Serializable(with = ReferenceSerializer::class) var informationSource: Reference? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var device: CodeableReference,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var bodySite: CodeableReference? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // The status!! throws NullPointerException when no code string was decoded, even if _status
  // carries extensions. A DeviceUsage without status can therefore be parsed into a surrogate but
  // not turned into a model. The code is mapped with DeviceUsageStatus.fromCode before being
  // wrapped with its Element. dateAsserted goes through FhirDateTime.fromString, mirroring the
  // toString in fromModel. patient and device pass through as they are, since they are already
  // model objects.
  fun toModel(): DeviceUsage =
    DeviceUsage(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      basedOn = basedOn.orEmpty(),
      status = Enumeration.of(DeviceUsage.DeviceUsageStatus.fromCode(status!!), _status),
      category = category.orEmpty(),
      patient = patient,
      derivedFrom = derivedFrom.orEmpty(),
      context = context,
      timing = timing,
      dateAsserted = DateTime.of(FhirDateTime.fromString(dateAsserted), _dateAsserted),
      usageStatus = usageStatus,
      usageReason = usageReason.orEmpty(),
      adherence = adherence,
      informationSource = informationSource,
      device = device,
      reason = reason.orEmpty(),
      bodySite = bodySite,
      note = note.orEmpty(),
    )

  companion object {
    // model.status is non-null, so it is read without a safe call, but its inner value may be
    // null. That case leaves the status code null while _status is still filled from toElement.
    // Empty lists become null so they can be omitted. patient and device are always set because
    // the model types them as non-null.
    fun fromModel(model: DeviceUsage): DeviceUsageSurrogate =
      DeviceUsageSurrogate(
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
        basedOn = model.basedOn.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.ifEmpty { null },
        patient = model.patient,
        derivedFrom = model.derivedFrom.ifEmpty { null },
        context = model.context,
        timing = model.timing,
        dateAsserted = model.dateAsserted?.value?.toString(),
        _dateAsserted = model.dateAsserted?.toElement(),
        usageStatus = model.usageStatus,
        usageReason = model.usageReason.ifEmpty { null },
        adherence = model.adherence,
        informationSource = model.informationSource,
        device = model.device,
        reason = model.reason.ifEmpty { null },
        bodySite = model.bodySite,
        note = model.note.ifEmpty { null },
      )
  }
}
