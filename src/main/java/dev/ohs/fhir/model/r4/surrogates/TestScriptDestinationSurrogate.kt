/*
 * Converts TestScript.Destination to and from a flat serializable form. fromModel splits the index
 * into a plain value and an _index Element, and toModel rejoins them through Integer.of. Extension
 * lists come back from null as empty lists, and empty lists are written out as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TestScriptDestinationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var index: Int? = null,
  public var _index: Element? = null,
  @Serializable(with = CodingSerializer::class) public var profile: Coding,
) {
  /**
   * The !! throws a NullPointerException when Integer.of returns null, so the conversion fails
   * instead of building a Destination without an index.
   */
  public fun toModel(): TestScript.Destination =
    TestScript.Destination(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      index = Integer.of(index, _index)!!,
      profile = profile,
    )

  public companion object {
    // Splits the index into its raw value and its toElement() data, the two parts toModel passes
    // back to Integer.of.
    public fun fromModel(model: TestScript.Destination): TestScriptDestinationSurrogate =
      with(model) {
        TestScriptDestinationSurrogate(
          id = id,
          // Empty lists are stored as null
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          index = index.value,
          _index = index.toElement(),
          profile = profile,
        )
      }
  }
}
