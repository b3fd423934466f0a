/*
 * Converts a serializable TestScript request header to the model type and back, splitting each
 * string into a plain value plus an Element that carries its id and extensions. toModel and
 * fromModel mirror each other, so a header survives a round trip unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Header elements. Header elements would be used to set HTTP headers.
 */
@Serializable
public data class TestScriptSetupActionOperationRequestHeaderSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * The HTTP header field e.g. "Accepts".
   */
  public var `field`: String? = null,
  public var _field: Element? = null,
  /**
   * The value of the header e.g. "application/fhir+xml".
   */
  public var `value`: String? = null,
  public var _value: Element? = null,
) {
  public fun toModel(): TestScript.Setup.Action.Operation.RequestHeader {
      val id = this.id
      val extension = this.extension
      val modifierExtension = this.modifierExtension
      // String.of combines the raw text with its Element, and the !! throws a NullPointerException
      // when that yields null, so a header without a field cannot be converted.
      val field = dev.ohs.fhir.model.r4b.String.of(this.field, this._field)!!
      val value = dev.ohs.fhir.model.r4b.String.of(this.value, this._value)!!

      // Absent extension lists become empty lists, because the model keeps non-null lists.
      return TestScript.Setup.Action.Operation.RequestHeader(id, extension ?: emptyList(), modifierExtension ?: emptyList(), field, value) 
  }

  public companion object {
    public fun fromModel(model: TestScript.Setup.Action.Operation.RequestHeader):
        TestScriptSetupActionOperationRequestHeaderSurrogate {
      return TestScriptSetupActionOperationRequestHeaderSurrogate(
            model.id,
            model.extension.takeIf { it.isNotEmpty() },
            model.modifierExtension.takeIf { it.isNotEmpty() },
            model.field.value,
            model.field.toElement(),
            model.`value`.value,
            model.`value`.toElement(),
          )
    }
  }
}
