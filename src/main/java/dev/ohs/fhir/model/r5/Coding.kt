/*
 * Models a FHIR Coding element as an immutable data class with a builder. toBuilder() copies each
 * field into a nested builder, and Builder.build() assembles a new Coding from them.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = CodingSerializer::class)
data class Coding(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val system: Uri? = null,
  val version: String? = null,
  val code: Code? = null,
  val display: String? = null,
  val userSelected: Boolean? = null,
) : DataType() {
  /**
   * Every field is optional, so the Builder has a no-argument constructor. Null fields stay null,
   * and extension becomes a new mutable list of builders, so editing the Builder does not affect
   * this Coding.
   */
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.system = system?.toBuilder()
      it.version = version?.toBuilder()
      it.code = code?.toBuilder()
      it.display = display?.toBuilder()
      it.userSelected = userSelected?.toBuilder()
    }

  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var system: Uri.Builder? = null
    var version: String.Builder? = null
    var code: Code.Builder? = null
    var display: String.Builder? = null
    var userSelected: Boolean.Builder? = null

    /**
     * The extension list is rebuilt through map, so later edits to the Builder do not change the
     * returned Coding.
     */
    fun build(): Coding =
      Coding(
        id = id,
        extension = extension.map { it.build() },
        system = system?.build(),
        version = version?.build(),
        code = code?.build(),
        display = display?.build(),
        userSelected = userSelected?.build(),
      )
  }
}
