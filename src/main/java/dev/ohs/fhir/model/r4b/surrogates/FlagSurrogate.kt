/*
 * Converts a Flag resource to and from a flat, serializable record that kotlinx.serialization can
 * encode. Each primitive field is split into a plain value (such as status) and a companion
 * Element in the underscore-prefixed field, and the two are recombined on the way back. toModel
 * builds the Flag and fromModel flattens one. Between them, empty lists and absent lists are
 * treated as the same thing. The code and subject fields have no default, so every surrogate must
 * supply both.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Flag
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * This class is used to convert between the FHIR model's Flag resource and the surrogate object used for serialization.
 */
@Serializable
data class FlagSurrogate(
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
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var author: Reference? = null,
) {

  /**
   * Converts the surrogate object to the FHIR model's Flag resource.
   */
  fun toModel(): Flag {
    // Missing lists become empty lists here. Each primitive is rebuilt by passing its value and
    // its companion Element to the matching of factory. status is unwrapped with !!, so a
    // surrogate whose status is null throws NullPointerException before the Flag is built;
    // fromCode receives only non-null text.
    return Flag(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status =
        Enumeration.of(Flag.FlagStatus.fromCode(status!!), _status),
      category = category ?: emptyList(),
      code = code,
      subject = subject,
      period = period,
      encounter = encounter,
      author = author,
    )
  }

  /**
   * Holding fromModel here lets callers write FlagSurrogate.fromModel(flag) without first having a
   * surrogate instance.
   */
  companion object {

    /**
     * Converts the FHIR model's Flag resource to the surrogate object.
     */
    fun fromModel(model: Flag): FlagSurrogate {
      // takeIf turns every empty list into null, so that key is left out of the surrogate. For
      // example, a Flag with no identifiers gives identifier = null, and toModel turns that back
      // into an empty list. Optional primitives use ?. and leave both halves null when absent.
      // status is read without ?., but its value may still be null, which yields a null status
      // string.
      return FlagSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
        code = model.code,
        subject = model.subject,
        period = model.period,
        encounter = model.encounter,
        author = model.author,
      )
    }
  }
}
