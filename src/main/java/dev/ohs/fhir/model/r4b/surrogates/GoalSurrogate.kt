/*
 * Mirrors the JSON shape of a FHIR Goal for kotlinx.serialization and converts it to and from the
 * Goal model. Each primitive is split into a raw value field and an underscore-prefixed Element
 * field that carries that primitive's own metadata. Complex fields are bound to their dedicated
 * serializers. toModel rebuilds Goal by pairing each value with its Element through typed
 * factories and turning absent lists into empty lists. fromModel does the reverse, splitting
 * primitives and turning empty lists into null, so a round trip keeps empty lists empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Goal
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.GoalStartSerializer
import dev.ohs.fhir.model.r4b.serializers.GoalTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * description and subject have no default, so decoding input that lacks either one fails inside
 * kotlinx.serialization. Every other property defaults to null. lifecycleStatus is nullable here
 * even though toModel requires it.
 */
@Serializable
data class GoalSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier:
    List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var lifecycleStatus: String? = null,
  var _lifecycleStatus: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var achievementStatus: CodeableConcept? =
    null,
  var category:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var priority: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var description: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = GoalStartSerializer::class) var start: Goal.Start? = null,
  var target: List<@Serializable(with = GoalTargetSerializer::class) Goal.Target>? = null,
  var statusDate: String? = null,
  var _statusDate: Element? = null,
  var statusReason: String? = null,
  var _statusReason: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var expressedBy: Reference? = null,
  var addresses: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var outcomeCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var outcomeReference:
    List<@Serializable(with = ReferenceSerializer::class) Reference>? = null
) {
  // Each value and Element pair is merged into one typed primitive. For example, "language" with
  // "_language" goes to Code.of, and "statusDate" is first parsed with FhirDate.fromString and
  // then passed to Date.of. lifecycleStatus is forced with !!, so input without it throws a
  // NullPointerException even when _lifecycleStatus is present. Its code string is mapped to the
  // enum through Goal.GoalLifecycleStatus.fromCode. description, subject, start and the other
  // complex fields pass through unchanged.
  fun toModel(): Goal =
    Goal(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      lifecycleStatus =
        Enumeration.of(
          Goal.GoalLifecycleStatus.fromCode(lifecycleStatus!!),
          _lifecycleStatus
        ),
      achievementStatus = achievementStatus,
      category = category ?: emptyList(),
      priority = priority,
      description = description,
      subject = subject,
      start = start,
      target = target ?: emptyList(),
      statusDate = Date.of(FhirDate.fromString(statusDate), _statusDate),
      statusReason = dev.ohs.fhir.model.r4b.String.of(statusReason, _statusReason),
      expressedBy = expressedBy,
      addresses = addresses ?: emptyList(),
      note = note ?: emptyList(),
      outcomeCode = outcomeCode ?: emptyList(),
      outcomeReference = outcomeReference ?: emptyList()
    )

  // Holds the model-to-surrogate direction, so it can be called without an existing surrogate
  // instance.
  companion object {
    // Each typed primitive is split back into its raw value and its toElement() result, using ?.
    // because those fields of Goal are nullable. lifecycleStatus is read without ?. on the field
    // itself, but its value may still be null, which leaves the code null. statusDate is written
    // as the toString() of its FhirDate. takeIf turns an empty list into null. For example, a Goal
    // whose note is emptyList() yields note = null, and toModel turns that back into emptyList().
    fun fromModel(model: Goal): GoalSurrogate =
      GoalSurrogate(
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
        lifecycleStatus = model.lifecycleStatus.value?.code,
        _lifecycleStatus = model.lifecycleStatus.toElement(),
        achievementStatus = model.achievementStatus,
        category = model.category.takeIf { it.isNotEmpty() },
        priority = model.priority,
        description = model.description,
        subject = model.subject,
        start = model.start,
        target = model.target.takeIf { it.isNotEmpty() },
        statusDate = model.statusDate?.value?.toString(),
        _statusDate = model.statusDate?.toElement(),
        statusReason = model.statusReason?.value,
        _statusReason = model.statusReason?.toElement(),
        expressedBy = model.expressedBy,
        addresses = model.addresses.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        outcomeCode = model.outcomeCode.takeIf { it.isNotEmpty() },
        outcomeReference = model.outcomeReference.takeIf { it.isNotEmpty() },
      )
  }
}
