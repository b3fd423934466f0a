/*
 * Converts a MessageDefinition.Focus to and from a flat serializable form, where each primitive is
 * split into a raw value field and an underscore-prefixed Element field for its own id and
 * extensions. fromModel flattens a model for encoding, and toModel rebuilds the model after
 * decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MessageDefinition
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlinx.serialization.Serializable

@Serializable
public data class MessageDefinitionFocusSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: String? = null,
  var _max: Element? = null,
) {

  companion object {

    /**
     * Empty extension lists become null rather than an empty list. code keeps only the enum's code
     * string, with its metadata going to _code.
     */
    public fun fromModel(model: MessageDefinition.Focus): MessageDefinitionFocusSurrogate =
      MessageDefinitionFocusSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        profile = model.profile?.value,
        _profile = model.profile?.toElement(),
        min = model.min.value,
        _min = model.min.toElement(),
        max = model.max?.value,
        _max = model.max?.toElement()
      )
  }

  /**
   * Absent extension lists come back as empty lists. code must be non-null or `!!` throws. The
   * result of UnsignedInt.of is also forced non-null. max is built with the model's own String
   * type, not kotlin.String.
   */
  fun toModel(): MessageDefinition.Focus =
    MessageDefinition.Focus(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code =
        Enumeration.of(
          value = ResourceType.fromCode(code = code!!),
          element = _code
        ),
      profile = Canonical.of(value = profile, element = _profile),
      min = UnsignedInt.of(value = min, element = _min)!!,
      max = dev.ohs.fhir.model.r4.String.of(value = max, element = _max)
    )
}
