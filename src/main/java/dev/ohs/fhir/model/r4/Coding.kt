/*
 * Represents one reference to a terminology code: an optional id and extensions, plus a system
 * Uri, version, Code, display text and userSelected flag, and CodingSerializer serializes it.
 * toBuilder turns each present field into its builder, and Builder.build turns them back. Unset
 * nullable fields stay null, and extensions round-trip through their own builders.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A  reference to a code defined by a terminology system
 */
@Serializable(with = CodingSerializer::class)
public data class Coding(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = listOf(),
  public val system: Uri? = null,
  public val version: String? = null,
  public val code: Code? = null,
  public val display: String? = null,
  public val userSelected: Boolean? = null
) : Element() {
  /**
   * Each nullable field goes through a safe call, so a Coding with only code set gives a builder
   * whose other field builders are null.
   */
  public fun toBuilder(): Builder = Builder().also {
    it.id = id
    it.extension = extension.map { el -> el.toBuilder() }.toMutableList()
    it.system = system?.toBuilder()
    it.version = version?.toBuilder()
    it.code = code?.toBuilder()
    it.display = display?.toBuilder()
    it.userSelected = userSelected?.toBuilder()
  }

  public open class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var system: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var version: dev.ohs.fhir.model.r4.String.Builder? = null

    public var code: dev.ohs.fhir.model.r4.Code.Builder? = null

    public var display: dev.ohs.fhir.model.r4.String.Builder? = null

    public var userSelected: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    /**
     * Maps extensions into a new list on every call, so one builder can produce several Codings.
     */
    public fun build(): Coding = Coding(
        id = id,
        extension = extension.map { it.build() },
        system = system?.build(),
        version = version?.build(),
        code = code?.build(),
        display = display?.build(),
        userSelected = userSelected?.build()
    )
  }

  public companion object {
  }
}
