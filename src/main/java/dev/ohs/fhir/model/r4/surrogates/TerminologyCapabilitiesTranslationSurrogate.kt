/*
 * Converts a terminology translation entry between its model form and a flat serializable form,
 * where the required needsMap primitive is split into a plain value and a sibling _needsMap
 * element; toModel rebuilds the model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import kotlinx.serialization.Serializable

@Serializable
internal data class TerminologyCapabilitiesTranslationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  // REQUIRED
  var needsMap: Boolean? = null,
  var _needsMap: Element? = null,
) {
  /**
   * Null lists become empty, and !! throws if Boolean.of yields null for the required needsMap.
   */
  fun toModel() =
    TerminologyCapabilities.Translation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),

      // REQUIRED
      needsMap = dev.ohs.fhir.model.r4.Boolean.of(needsMap, _needsMap)!!,
    )

  companion object {
    fun fromModel(model: TerminologyCapabilities.Translation) =
      with(model) {
        // Empty lists are stored as null, which toModel turns back into empty lists.
        TerminologyCapabilitiesTranslationSurrogate(
          id = this.id,
          extension = this.extension.takeIf { it.isNotEmpty() },
          modifierExtension = this.modifierExtension.takeIf { it.isNotEmpty() },

          // REQUIRED
          needsMap = this.needsMap.value,
          _needsMap = this.needsMap.toElement(),
        )
      }
  }
}
