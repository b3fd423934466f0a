/*
 * Mirrors a StructureMap.Structure as a flat serializable record in which each primitive is split
 * into a plain value field and an underscore-prefixed Element field. toModel rebuilds the model
 * from these pairs, and fromModel flattens a model back into them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.StructureMap
import kotlinx.serialization.Serializable

@Serializable
data class StructureMapStructureSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var url: String? = null, // Required
  var _url: Element? = null,
  var mode: String? = null, // Required
  var _mode: Element? = null,
  var alias: String? = null,
  var _alias: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * Throws if url or mode is missing, because the !! applies to the result of Canonical.of and to
   * mode itself. Null extension lists become empty lists.
   */
  fun toModel() =
    StructureMap.Structure(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      url = Canonical.of(url, _url)!!,
      mode =
        Enumeration.of(
          StructureMap.StructureMapModelMode.fromCode(mode!!),
          _mode,
        ),
      alias = dev.ohs.fhir.model.r4.String.of(alias, _alias),
      documentation = dev.ohs.fhir.model.r4.String.of(documentation, _documentation),
    )

  companion object {
    // Empty extension lists become null, the reverse of toModel. The mode field stores the enum's
    // code, which fromCode reads back.
    fun fromModel(model: StructureMap.Structure) =
      StructureMapStructureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
