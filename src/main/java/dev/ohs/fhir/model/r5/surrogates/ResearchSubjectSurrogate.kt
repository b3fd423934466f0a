/*
 * Converts a ResearchSubject resource between its typed model and a flat shape that
 * kotlinx.serialization can encode. The flat shape stores each primitive as a raw value plus an
 * Element under the same name with a leading underscore, in FHIR JSON style. Nested types such as
 * Meta, Period and Reference use the serializers named in their annotations. toModel and the
 * companion's fromModel mirror each other: lists go from null to empty on the way in and from
 * empty to null on the way out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.ResearchSubject
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchSubjectProgressSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * study and subject have no default, so kotlinx.serialization fails to decode input that lacks
 * either one. Every other field defaults to null. Each primitive pairs a plain String with an
 * Element of the same name prefixed by an underscore, and toModel passes both halves to the
 * model's of factories.
 */
@Serializable
internal data class ResearchSubjectSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var progress: List<@Serializable(with = ResearchSubjectProgressSerializer::class) ResearchSubject.Progress>? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class) var study: Reference,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  var assignedComparisonGroup: String? = null,
  var _assignedComparisonGroup: Element? = null,
  var actualComparisonGroup: String? = null,
  var _actualComparisonGroup: Element? = null,
  var consent: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Each value and its Element are wrapped by the matching factory, for example Uri.of for
   * implicitRules and Id.of for both comparison groups. Absent lists become empty lists. status is
   * required: status!! throws NullPointerException when no status was decoded, before
   * PublicationStatus.fromCode is reached. meta, text, period, study and subject are passed
   * through as they are.
   */
  fun toModel(): ResearchSubject =
    ResearchSubject(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      progress = progress.orEmpty(),
      period = period,
      study = study,
      subject = subject,
      assignedComparisonGroup = Id.of(assignedComparisonGroup, _assignedComparisonGroup),
      actualComparisonGroup = Id.of(actualComparisonGroup, _actualComparisonGroup),
      consent = consent.orEmpty(),
    )

  companion object {
    // Reverses toModel by splitting every wrapped primitive into its value and its toElement()
    // result, leaving both null when the optional model field is null. Lists pass through ifEmpty
    // { null }, so an empty list is stored as null. status is written as value?.code, so an
    // Enumeration without a value yields a null status, which toModel then rejects.
    fun fromModel(model: ResearchSubject): ResearchSubjectSurrogate =
      ResearchSubjectSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        progress = model.progress.ifEmpty { null },
        period = model.period,
        study = model.study,
        subject = model.subject,
        assignedComparisonGroup = model.assignedComparisonGroup?.value,
        _assignedComparisonGroup = model.assignedComparisonGroup?.toElement(),
        actualComparisonGroup = model.actualComparisonGroup?.value,
        _actualComparisonGroup = model.actualComparisonGroup?.toElement(),
        consent = model.consent.ifEmpty { null },
      )
  }
}
