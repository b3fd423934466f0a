/*
 * Converts a message definition focus between its domain model and a flat serializable form, where
 * each primitive's value and its element metadata sit in paired fields, such as code and _code.
 * toModel rebuilds the typed wrappers from each pair, and fromModel splits them apart again,
 * storing empty extension lists as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MessageDefinition
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.terminologies.ResourceType
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageDefinitionFocusSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: String? = null,
  var _max: Element? = null,
) {
  /**
   * Throws a NullPointerException when code is null or when UnsignedInt.of returns null for min,
   * because the model requires both.
   */
  fun toModel(): MessageDefinition.Focus {
    return MessageDefinition.Focus(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Enumeration.of(ResourceType.fromCode(code!!), _code),
      profile = Canonical.of(profile, _profile),
      min = UnsignedInt.of(min, _min)!!,
      max = dev.ohs.fhir.model.r5.String.of(max, _max),
    )
  }

  companion object {
    /**
     * When profile or max is absent, both its value field and its underscore field are left null.
     */
    fun fromModel(model: MessageDefinition.Focus) =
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
        _max = model.max?.toElement(),
      )
  }
}
