/*
 * Converts a test script origin between its model type and a flat serializable shape, in which the
 * integer index is split into a plain number in index and its id and extensions in _index.
 * fromModel splits the model apart and toModel joins it back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptOriginSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var index: Int? = null,
  var _index: Element? = null,
  @Serializable(with = CodingSerializer::class) var profile: Coding,
) {
  /**
   * Null lists become empty lists, and the !! throws when Integer.of returns null for the given
   * index and _index.
   */
  fun toModel(): TestScript.Origin =
    TestScript.Origin(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      index = Integer.of(index, _index)!!,
      profile = profile,
    )

  companion object {
    // Empty extension lists are stored as null, which toModel's orEmpty turns back into empty
    // lists.
    fun fromModel(model: TestScript.Origin) =
      TestScriptOriginSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        index = model.index.value,
        _index = model.index.toElement(),
        profile = model.profile,
      )
  }
}
