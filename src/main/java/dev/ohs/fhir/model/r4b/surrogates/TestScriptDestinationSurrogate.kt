/*
 * Converts a TestScript.Destination to and from a flat serializable form. The form splits the
 * index into a raw Int and an `_index` Element, and stores empty extension lists as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.TestScript
import kotlinx.serialization.Serializable

@Serializable
public data class TestScriptDestinationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var index: kotlin.Int? = null,
  var _index: Element? = null,
  var profile: Coding
) {

  /**
   * Null extension lists become empty lists. Integer.of rebuilds the index from the value and
   * `_index`, and the `!!` throws NullPointerException whenever it returns null.
   */
  public fun toModel(): TestScript.Destination {
    return TestScript.Destination(
      id = this@TestScriptDestinationSurrogate.id,
      extension = this@TestScriptDestinationSurrogate.extension ?: emptyList(),
      modifierExtension = this@TestScriptDestinationSurrogate.modifierExtension ?: emptyList(),
      index = Integer.of(this@TestScriptDestinationSurrogate.index, this@TestScriptDestinationSurrogate._index)!!,
      profile = this@TestScriptDestinationSurrogate.profile
    )
  }

  public companion object {
    /**
     * Empty lists map to null. The index is split into its value and its toElement() part.
     */
    public fun fromModel(model: TestScript.Destination): TestScriptDestinationSurrogate {
      return TestScriptDestinationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        index = model.index.value,
        _index = model.index.toElement(),
        profile = model.profile
      )
    }
  }
}
