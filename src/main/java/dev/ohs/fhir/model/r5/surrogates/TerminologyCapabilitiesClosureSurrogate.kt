/*
 * Converts a TerminologyCapabilities.Closure to and from a flat serializable form, where the FHIR
 * boolean translation is split into its plain value and its Element metadata under _translation.
 * toModel rebuilds the model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TerminologyCapabilitiesClosureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var translation: Boolean? = null,
  var _translation: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and translation is rebuilt by passing both the value
   * and _translation to Boolean.of.
   */
  fun toModel(): TerminologyCapabilities.Closure =
    TerminologyCapabilities.Closure(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      translation = dev.ohs.fhir.model.r5.Boolean.of(translation, _translation),
    )

  companion object {
    // Empty extension lists become null, and toModel turns them back into empty lists. A null
    // translation leaves both translation and _translation null.
    fun fromModel(model: TerminologyCapabilities.Closure): TerminologyCapabilitiesClosureSurrogate =
      TerminologyCapabilitiesClosureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        translation = model.translation?.value,
        _translation = model.translation?.toElement(),
      )
  }
}
