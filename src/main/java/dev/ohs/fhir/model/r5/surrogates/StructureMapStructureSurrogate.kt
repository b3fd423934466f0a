/*
 * Converts between the StructureMap.Structure model and a flat serializable form in which each
 * primitive field is split into a raw value plus a sibling underscore-prefixed Element. toModel
 * merges each value/Element pair back into a typed model field, and fromModel splits them apart
 * again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/** Serialization surrogate for [StructureMap.Structure]. */
@Serializable
data class StructureMapStructureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var alias: String? = null,
  var _alias: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * Missing extension lists become empty lists. Both url and mode are required: a null mode throws
   * at the !! before fromCode runs, and the call also throws if Canonical.of yields null. Alias
   * and documentation stay null when absent.
   */
  fun toModel(): StructureMap.Structure {
    return StructureMap.Structure(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      url = Canonical.of(value = this.url, element = this._url)!!,
      mode =
        Enumeration.of(
          value = StructureMap.StructureMapModelMode.fromCode(this.mode!!),
          element = this._mode,
        ),
      alias = dev.ohs.fhir.model.r5.String.of(value = this.alias, element = this._alias),
      documentation =
        dev.ohs.fhir.model.r5.String.of(
          value = this.documentation,
          element = this._documentation,
        ),
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, and mode is written as its code string. An absent
     * alias or documentation leaves both its value and its Element null.
     */
    fun fromModel(model: StructureMap.Structure): StructureMapStructureSurrogate {
      return StructureMapStructureSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        url = model.url.value,
        _url = model.url.toElement(),
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        alias = model.alias?.value,
        _alias = model.alias?.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
      )
    }
  }
}
